/*
 * Loads one task's result and shows it in two edit fields, plain text and SRT text, with only one
 * visible at a time. onCreate reads the task code from the arguments. onViewCreated binds the
 * views and wires the tab layout and three buttons. onViewAppearedLazy sends the detail request
 * only when that code is non-empty. On success, AsrTaskDetailHandler writes the title, taskResult
 * and both texts back into this fragment, so the views must be bound before a reply can arrive.
 */
package app.asr.task;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.cardview.widget.CardView;

import app.callback.MultiCallbackHandler;
import app.callback2.ActionDispatcher;
import app.logging.StringUtils;
import app.logging.ToastUtils;

import com.fenlador.lib.common.base.BaseKeyboardFragment;
import com.fenlador.lib.common.ui.QXTwosTabLayout;
import com.fenlador.lib.tools.R;
import com.fenlador.lib.tools.asr.api.AsrApis;
import com.fenlador.lib.tools.asr.viewmodel.AsrTaskDetailData;

public class AsrTaskDetailFragment extends BaseKeyboardFragment {
    public static final int PURE_TEXT_TAB = 0;
    public CardView contentCard;
    public EditText pureTextEdit;
    public EditText srtEdit;
    public String taskCode;
    /**
     * Stays null until AsrTaskDetailHandler gets a reply whose result is non-null.
     */
    public AsrTaskDetailData.TaskResultBean taskResult;
    public String title;
    /**
     * Starts at 1, which showTab treats as the plain-text tab, and is overwritten on every showTab
     * call.
     */
    public int tabIndex = 1;

    @Override
    public final int layoutId() {
        return R.layout.tools_asr_task_detail_fragment;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A missing or empty argument leaves nothing to load, and onViewAppearedLazy then skips
        // the request.
        this.taskCode = ToastUtils.getStringArgument(this, "TASK_CODE");
    }

    @Override
    public final void onViewAppearedLazy() {
        super.onViewAppearedLazy();
        if (StringUtils.isNotEmpty(this.taskCode)) {
            String str = this.taskCode;
            // The handler holds this fragment and writes into pureTextEdit and srtEdit on success.
            MultiCallbackHandler.enqueue(AsrApis.API.getTaskDetail(str), true, new AsrTaskDetailHandler(this));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.contentCard = (CardView) view.findViewById(R.id.asr_task_detail_content_card);
        this.pureTextEdit = (EditText) view.findViewById(R.id.asr_task_detail_pure_txt_et);
        this.srtEdit = (EditText) view.findViewById(R.id.asr_task_detail_srt_et);
        QXTwosTabLayout qXTwosTabLayout = (QXTwosTabLayout) view.findViewById(R.id.asr_task_detail_tab_layout);
        ActionDispatcher actionDispatcher = new ActionDispatcher(this, 15);
        qXTwosTabLayout.setOnTabSelectListener(actionDispatcher);
        // The three buttons share one listener class and are told apart only by the mode passed,
        // 0, 1 or 2.
        view.findViewById(R.id.asr_task_detail_copy_btn).setOnClickListener(new ExportClickListener(this, 0));
        view.findViewById(R.id.asr_task_detail_tts_btn).setOnClickListener(new ExportClickListener(this, 1));
        view.findViewById(R.id.asr_task_detail_export_srt_btn).setOnClickListener(new ExportClickListener(this, 2));
    }

    @Override
    public final boolean preferredWatchKeyboard() {
        return true;
    }

    // Tab 1 shows the plain text, any other tab the SRT text.
    public final void showTab(int i) {
        this.tabIndex = i;
        if (i == 1) {
            // 0 is View.VISIBLE and 8 is View.GONE. For example, showTab(0) makes srtEdit visible
            // and removes pureTextEdit from the layout.
            this.pureTextEdit.setVisibility(0);
            this.srtEdit.setVisibility(8);
        } else {
            this.srtEdit.setVisibility(0);
            this.pureTextEdit.setVisibility(8);
        }
    }

    @Override
    public final View viewForAdjustKeyboard() {
        // The keyboard base class adjusts around the content card, which holds both edit fields.
        return this.contentCard;
    }
}
