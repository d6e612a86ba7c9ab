package app.meldefen;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenlador.lib.common.base.BaseDialogFragment;
import com.fenlador.lib.tools.R;
import com.fenlador.uikit.controller.UIViewController;
import com.fenlador.uikit.recyclerview.UIRecyclerView;

/**
 * Shows a dialog saying a feature needs membership, with the caller's title, the same benefit list
 * as the membership page, and three buttons handled by DialogClickListener. The caller assigns
 * title and host on the instance before showing it. If the user accepts, host is the controller
 * that receives the membership page.
 */
public class VipRequireDialog extends BaseDialogFragment {
    public static final int defaultCode = 0;
    public UIViewController host;
    public String title;

    @Override
    public final int layoutId() {
        return R.layout.gpt_vip_require_dialog;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.vip_dialog_title_tv)).setText(this.title);
        // Cancel (0) and close (2) only dismiss the dialog; done (1) dismisses it and opens
        // VipFragment on host.
        view.findViewById(R.id.vip_dialog_cancel_btn).setOnClickListener(new DialogClickListener(this, 0));
        view.findViewById(R.id.vip_dialog_done_btn).setOnClickListener(new DialogClickListener(this, 1));
        view.findViewById(R.id.vip_dialog_close_btn).setOnClickListener(new DialogClickListener(this, 2));
        UIRecyclerView recyclerview = (UIRecyclerView) view.findViewById(R.id.vip_equity_recycler_view);
        // The same five benefits as the membership page, laid out three per row.
        recyclerview.setVerticalGrid(3);
        recyclerview.addGridSpacing(0, 12, true);
        recyclerview.setAdapter(VipFragment.createEquityAdapter());
    }
}
