/*
 * Opens the edit screen for a tapped template, passing the chosen item to a new
 * InspirationEditFragment before pushing it.
 */
package app.inspiration;

import android.view.View;

import com.fenlador.lib.tools.gpt.model.GptInspirationItemBean;
import com.fenlador.uikit.recyclerview.UIRecyclerView;

public final class InspirationItemClickDelegate implements UIRecyclerView.AdapterDelegate {
    public final InspirationFragment fragment;

    public InspirationItemClickDelegate(InspirationFragment inspirationFragment) {
        this.fragment = inspirationFragment;
    }

    @Override // com.fenlador.uikit.recyclerview.UIRecyclerView.AdapterDelegate
    public final void onDataRefresh() {
    }

    @Override // com.fenlador.uikit.recyclerview.UIRecyclerView.AdapterDelegate
    public final void onItemClick(View view, int i) {
        InspirationFragment inspirationFragment = this.fragment;
        // The cast assumes every adapter entry is a GptInspirationItemBean, as the cached list is
        // typed.
        GptInspirationItemBean gptInspirationItemBean = (GptInspirationItemBean) inspirationFragment.adapter.getItem(i);
        InspirationEditFragment inspirationEditFragment = new InspirationEditFragment();
        // Set before pushing, because the edit fragment reads item in onViewCreated.
        inspirationEditFragment.item = gptInspirationItemBean;
        inspirationFragment.pushFragment(inspirationEditFragment);
    }

    @Override // com.fenlador.uikit.recyclerview.UIRecyclerView.AdapterDelegate
    public final void onItemSelected(int i) {
    }
}
