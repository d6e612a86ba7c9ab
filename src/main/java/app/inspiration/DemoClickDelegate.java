/*
 * Handles clicks on a demo cell by copying that demo's text into the fragment's input box;
 * selection and refresh callbacks do nothing.
 */
package app.inspiration;

import android.view.View;

import com.fenlador.uikit.recyclerview.UIRecyclerView;

public final class DemoClickDelegate implements UIRecyclerView.AdapterDelegate {
    public final InspirationEditFragment fragment;

    public DemoClickDelegate(InspirationEditFragment inspirationEditFragment) {
        this.fragment = inspirationEditFragment;
    }

    @Override // com.fenlador.uikit.recyclerview.UIRecyclerView.AdapterDelegate
    public final void onDataRefresh() {
    }

    @Override // com.fenlador.uikit.recyclerview.UIRecyclerView.AdapterDelegate
    public final void onItemClick(View view, int i) {
        InspirationEditFragment inspirationEditFragment = this.fragment;
        // The cast holds because the demo adapter is filled with the item's List<String> of demos.
        // Setting the text replaces the input, and it fires the fragment's text watcher, which
        // updates the length counter.
        inspirationEditFragment.inputEdit.setText((String) inspirationEditFragment.demoAdapter.getItem(i));
    }

    @Override // com.fenlador.uikit.recyclerview.UIRecyclerView.AdapterDelegate
    public final void onItemSelected(int i) {
    }
}
