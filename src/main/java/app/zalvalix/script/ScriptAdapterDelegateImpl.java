/*
 * Handles row actions for HomeFragment's script list through the fragment's adapter and
 * navigation. Board and pip each start an activity, passing the ScriptItemBean at that position
 * under the extra key script_data. A row tap pushes a ScriptEditFragment holding that item, and
 * delete first asks for confirmation in a dialog. The selection and data-refresh callbacks do
 * nothing.
 */
package app.zalvalix.script;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import chat.DeleteConfirmListener;
import com.fenlador.lib.tools.zalvalix.ui.board.TPBoardActivity;
import com.fenlador.lib.tools.zalvalix.ui.home.ScriptAdapter$ScriptAdapterDelegate;
import com.fenlador.lib.tools.zalvalix.ui.pip.TPPipActivity;
import com.fenlador.lib.tools.zalvalix.viewmodel.ScriptItemBean;
import com.fenlador.uikit.R;
import com.fenlador.uikit.application.UIApplication;
import com.fenlador.uikit.controller.AlertDialogAction;
import com.fenlador.uikit.controller.UIAlertDialog;
import lorromex.ScriptEditFragment;

public final class ScriptAdapterDelegateImpl implements ScriptAdapter$ScriptAdapterDelegate {
    public final HomeFragment homeFragment;

    public ScriptAdapterDelegateImpl(HomeFragment fragment) {
        super();
        this.homeFragment = fragment;
    }

    @Override
    public void onItemSelected(int pos) {

    }

    @Override
    public void onDataRefresh() {

    }

    @Override
    public void onPipClick(int pos) {
        ScriptAdapter adapter = this.homeFragment.adapter;
        // pos is the holder's binding position read at click time, so it indexes the adapter's
        // current items.
        ScriptItemBean item = (ScriptItemBean) adapter.getItem(pos);

        // The activity is started from the fragment's self() controller, whose context is also
        // used to build the intent.
        Fragment controller = this.homeFragment.self();

        Context context = controller.getContext();
        int defaultValue = TPPipActivity.DEFAULT_VALUE;
        Intent intent = new Intent(context, TPPipActivity.class);
        intent.putExtra("script_data", item);
        controller.startActivity(intent);
    }

    @Override
    public void onBoardClick(int pos) {
        ScriptAdapter adapter = this.homeFragment.adapter;
        ScriptItemBean item = (ScriptItemBean) adapter.getItem(pos);

        Fragment controller = this.homeFragment.self();
        Context context = controller.getContext();

        int defaultValue = TPBoardActivity.DEFAULT_VALUE;
        Intent intent = new Intent(context, TPBoardActivity.class);
        intent.putExtra("script_data", item);
        controller.startActivity(intent);
    }

    @Override
    public void onItemClick(View view, int pos) {
        ScriptAdapter adapter = this.homeFragment.adapter;
        ScriptItemBean item = (ScriptItemBean) adapter.getItem(pos);

        ScriptEditFragment viewController = new ScriptEditFragment();
        // The edit page is given the same item object taken from the adapter; no copy is made
        // here.
        viewController.script = item;
        this.homeFragment.requireNavigationFragment().pushFragment(viewController);
    }

    @Override
    public void onItemDelete(int pos) {
        Context context = this.homeFragment.getContext();

        UIAlertDialog dialog = new UIAlertDialog(
                context,
                null,
                "删除后无法恢复，确认删除吗？"
        );
        dialog.addCancelAction();
        // The confirm listener gets this delegate, the position and code 1. The position is fixed
        // when the dialog opens and is not read again on confirm.
        DeleteConfirmListener listener = new DeleteConfirmListener(this, pos, 1);
        int ui_system_red = R.color.ui_system_red;
        AlertDialogAction action = new AlertDialogAction("删除", listener);
        // Colors the delete action with the UI library's system red, loaded through the
        // application's resources.
        action.textColor = UIApplication.getInstance().getResources().getColor(ui_system_red);
        dialog.addAction(action);
        dialog.show();
    }
}
