/*
 * Screen for applying one inspiration template: the user types or picks a demo input, and the
 * generated result appears in the output box. The caller must set item before the view is created,
 * because onViewCreated reads it for the length limit, the demo list, the hint and the title.
 * Button clicks go to InspirationClickListener, and text changes go to InspirationTextWatcher,
 * which keeps the counter current. setGenerating swaps the controls between idle and streaming.
 * applyRequest's owner holds the open stream so that stop can close it.
 */
package app.inspiration;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;

import app.asr.task.MultiTypeListAdapter;
import app.ui.payment.MultiCallbackHandler;
import app.logging.CommonUtils;
import app.logging.StringUtils;
import com.fenlador.lib.common.base.BaseKeyboardFragment;
import com.fenlador.lib.tools.R;
import com.fenlador.lib.tools.gpt.model.GptInspirationItemBean;
import com.fenlador.uikit.recyclerview.UIRecyclerView;
import com.fenlador.uikit.widget.UIEditText;
import com.fenlador.uikit.widget.UILinearLayout;
import com.fenlador.uikit.widget.UITextView;

import java.util.List;

public class InspirationEditFragment extends BaseKeyboardFragment {
    public static final int defaultFlag = 0;
    /**
     * Template shown here. When null, the demo list is hidden and apply refuses to run.
     */
    public GptInspirationItemBean item;
    public UIEditText inputEdit;
    public UITextView clearButton;
    public UITextView applyButton;
    public UITextView pasteButton;
    public UITextView stopButton;
    public UILinearLayout actionLayout;
    public UITextView inputLengthText;
    public UIEditText outputEdit;
    /**
     * Default input limit of 500, replaced in onViewCreated when an item is present.
     */
    public int maxLength = 500;
    public final MultiTypeListAdapter demoAdapter = new MultiTypeListAdapter(4, 0);
    public final DemoClickDelegate demoClickDelegate = new DemoClickDelegate(this);
    /**
     * Sends the streamed apply request. Its owner field holds the open EventSource while a stream
     * runs.
     */
    public final MultiCallbackHandler applyRequest = new MultiCallbackHandler(2, 0);
    /**
     * Current UI state, compared in setGenerating so that only real changes touch the views.
     */
    public boolean generating = false;

    @Override
    public final int layoutId() {
        return R.layout.gpt_inspiration_edit_fragment;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        GptInspirationItemBean item = this.item;
        if (item != null) {
            // Gives a floor of 300: inputMax 200 gives 300, and inputMax 1000 gives 1000. With no
            // item the limit stays 500.
            maxLength = Math.max(300, item.inputMax);
        }
        this.inputEdit = view.findViewById(R.id.inspiration_input_edit);
        this.inputLengthText = view.findViewById(R.id.inspiration_input_length_tv);
        // Runs after inputLengthText is found and maxLength is settled, so the counter starts as
        // "0/300" for a template with a small limit.
        updateLengthText(0);
        this.inputEdit.addTextChangedListener(new InspirationTextWatcher(this, 0));
        UITextView uITextView = (UITextView) view.findViewById(R.id.inspiration_clear_btn);
        this.clearButton = uITextView;
        uITextView.setOnClickListener(new InspirationClickListener(this, 0));
        UITextView uITextView2 = (UITextView) view.findViewById(R.id.inspiration_paste_btn);
        this.pasteButton = uITextView2;
        uITextView2.setOnClickListener(new InspirationClickListener(this, 1));
        UITextView uITextView3 = (UITextView) view.findViewById(R.id.inspiration_apply_btn);
        this.applyButton = uITextView3;
        uITextView3.setOnClickListener(new InspirationClickListener(this, 2));
        UIEditText uIEditText = (UIEditText) view.findViewById(R.id.inspiration_output_edit);
        this.outputEdit = uIEditText;
        uIEditText.setMovementMethod(ScrollingMovementMethod.getInstance());
        this.actionLayout = view.findViewById(R.id.inspiration_action_layout);
        UITextView uITextView4 = (UITextView) view.findViewById(R.id.inspiration_stop_btn);
        this.stopButton = uITextView4;
        uITextView4.setOnClickListener(new InspirationClickListener(this, 3));
        view.findViewById(R.id.inspiration_copy_btn).setOnClickListener(new InspirationClickListener(this, 4));
        view.findViewById(R.id.inspiration_tts_btn).setOnClickListener(new InspirationClickListener(this, 5));
        UIRecyclerView uIRecyclerView = (UIRecyclerView) view.findViewById(R.id.inspiration_demo_list_view);
        uIRecyclerView.setVerticalGrid(2);
        uIRecyclerView.addGridSpacing(15, 10, false);
        GptInspirationItemBean gptInspirationItemBean = this.item;
        if (gptInspirationItemBean != null) {
            // A null or empty demo list hides the grid instead of showing an empty one.
            if (gptInspirationItemBean.demos == null || this.item.demos.size() <= 0) {
                uIRecyclerView.setVisibility(8);
            } else {
                List<String> demos = this.item.demos;
                MultiTypeListAdapter multiTypeListAdapter = this.demoAdapter;
                multiTypeListAdapter.setItems(demos);
                uIRecyclerView.setAdapter(multiTypeListAdapter);
                // The click delegate is attached so that tapping a demo fills the input.
                multiTypeListAdapter.delegate = this.demoClickDelegate;
            }
            this.inputEdit.setHint(this.item.placeholder);
            setNavigationTitle(this.item.title);
            return;
        }
        // With no item, only the demo grid is hidden, and the hint and title are left unchanged.
        uIRecyclerView.setVisibility(8);
    }

    @Override
    public final boolean preferredWatchKeyboard() {
        return true;
    }

    /**
     * Does nothing when the state is unchanged. Turning it on disables input and buttons, shows
     * stop, hides the action layout and overwrites the output with a waiting message. Turning it
     * off restores the controls but keeps the output text. Visibility 0 is VISIBLE and 8 is GONE.
     */
    public final void setGenerating(boolean z) {
        if (this.generating != z) {
            this.generating = z;
            if (z) {
                this.inputEdit.setEnabled(false);
                this.applyButton.setEnabled(false);
                this.clearButton.setEnabled(false);
                this.pasteButton.setEnabled(false);
                this.stopButton.setVisibility(0);
                this.actionLayout.setVisibility(8);
                this.outputEdit.setEnabled(false);
                this.outputEdit.setText("等待生成 ...");
                return;
            }
            this.inputEdit.setEnabled(true);
            this.applyButton.setEnabled(true);
            this.pasteButton.setEnabled(true);
            this.clearButton.setEnabled(true);
            this.outputEdit.setEnabled(true);
            this.stopButton.setVisibility(8);
            this.actionLayout.setVisibility(0);
        }
    }

    public final void updateLengthText(int i) {
        // Formats "typed/limit", for example 12 characters with limit 500 gives "12/500".
        this.inputLengthText.setText(StringUtils.format("%d/%d", Integer.valueOf(i), Integer.valueOf(this.maxLength)));
    }

    @Override
    public final void onKeyboardHide() {
        View view = this.mContentView;
        if (view != null) {
            // Moves the content back to its resting position, undoing any shift made in
            // onKeyboardShow.
            view.animate().translationY(0.0f).start();
        }
    }

    @Override
    public final void onKeyboardShow(int i) {
        int bottom;
        // Acts only while the output box has focus. The input box is never moved.
        if (this.outputEdit.isFocused()) {
            View view = this.outputEdit;
            // i is the keyboard height. A negative result means the keyboard covers the output's
            // bottom. For example, content height 2000, keyboard 800 and output bottom 1300 give
            // -100, so the content moves up by 100 plus an extra 8dp gap.
            if (view != null && (bottom = (this.mContentView.getHeight() - i) - view.getBottom()) < 0) {
                this.mContentView.animate().translationY((float) ((bottom - CommonUtils.dp2px(view.getContext(), 8)) - 0)).start();
            }
        }
    }
}
