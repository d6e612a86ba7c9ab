/*
 * Report screen: it binds the content, email and other-contact fields from report_fragment, then
 * hands the commit button to an ActionClickListener built with this fragment and action code 12.
 */
package app.report;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.fenlador.lib.common.base.BaseKeyboardFragment;
import com.fenlador.qingxiu.R;

import app.account.listener.ActionClickListener;

/**
 * 举报: content, contact email and other contacts, posted as a ReportReq.
 */
public class ReportFragment extends BaseKeyboardFragment {
    /**
     * Starts at 0 and is never changed in this class; it is public so other code can set it.
     */
    public int type = 0;
    public EditText contentEdit;
    public EditText emailEdit;
    public EditText otherContactEdit;

    @Override
    public int layoutId() {
        return R.layout.report_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentEdit = view.findViewById(R.id.report_content_et);
        emailEdit = view.findViewById(R.id.report_email_et);
        otherContactEdit = view.findViewById(R.id.report_other_contacts_et);
        // The three fields are bound before the click listener is attached, so a commit click
        // finds them already set.
        view.findViewById(R.id.report_commit_btn).setOnClickListener(new ActionClickListener(this, 12));
    }
}
