/*
 * Builds the translate screen, wiring each button to a TranslateClickListener with its action
 * number, and holds the state those listeners and TranslateCallback share: the picked language,
 * the loading flag and the stream request. setLoading is the single switch between editing and
 * waiting, swapping the stop button for the action row and locking the input.
 */
package translate;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.fenlador.lib.common.base.BaseKeyboardFragment;
import com.fenlador.lib.tools.R;
import com.fenlador.lib.tools.gpt.model.GptLanguageItemBean;
import com.fenlador.uikit.widget.UIEditText;

import app.inspiration.InspirationTextWatcher;

/**
 * 智能翻译: translates the input into the picked language, the result streaming into resultView.
 */
public class TranslateFragment extends BaseKeyboardFragment {
    public static final int DEFAULT_MODE = 0;
    public UIEditText inputEdit;
    public TextView inputLengthTv;
    public TextView languageView;
    public UIEditText resultView;
    public View commitButton;
    public View stopButton;
    public View actionLayout;
    public GptLanguageItemBean language;
    public boolean loading = false;
    /**
     * Sends the streamed translate request; owner holds the open event source.
     */
    public final app.ui.payment.MultiCallbackHandler translateRequest = new app.ui.payment.MultiCallbackHandler(2, 0);

    @Override
    public int layoutId() {
        return R.layout.gpt_translate_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        inputEdit = view.findViewById(R.id.translate_input_edit);
        inputLengthTv = view.findViewById(R.id.translate_input_length_tv);
        // The counter starts at zero of the 500-character limit that the translate action
        // enforces.
        inputLengthTv.setText("0/500");
        inputEdit.addTextChangedListener(new InspirationTextWatcher(this, 1));
        languageView = view.findViewById(R.id.translate_language_tv);
        resultView = view.findViewById(R.id.translate_output_edit);
        resultView.setMovementMethod(ScrollingMovementMethod.getInstance());
        commitButton = view.findViewById(R.id.translate_commit_btn);
        stopButton = view.findViewById(R.id.translate_stop_btn);
        // Hidden until a request starts; setLoading shows it.
        stopButton.setVisibility(View.GONE);
        actionLayout = view.findViewById(R.id.translate_action_layout);
        // Action numbers 0 to 6 must match the cases in TranslateClickListener.onClick.
        languageView.setOnClickListener(new TranslateClickListener(this, 0));
        view.findViewById(R.id.translate_clear_btn).setOnClickListener(new TranslateClickListener(this, 1));
        view.findViewById(R.id.translate_paste_btn).setOnClickListener(new TranslateClickListener(this, 2));
        commitButton.setOnClickListener(new TranslateClickListener(this, 3));
        stopButton.setOnClickListener(new TranslateClickListener(this, 4));
        view.findViewById(R.id.translate_copy_btn).setOnClickListener(new TranslateClickListener(this, 5));
        view.findViewById(R.id.translate_tts_btn).setOnClickListener(new TranslateClickListener(this, 6));
    }

    /**
     * language must not be null; it is dereferenced for the label. The language dialog calls this
     * with the user's pick.
     */
    public final void setLanguage(GptLanguageItemBean language) {
        this.language = language;
        languageView.setText(language.displayName);
    }

    public final void setLoading(boolean loading) {
        // Repeated calls with the same value return early, so the callback and the click listener
        // can both call it without rewriting the placeholder.
        if (this.loading == loading) {
            return;
        }
        this.loading = loading;
        inputEdit.setEnabled(!loading);
        commitButton.setEnabled(!loading);
        stopButton.setVisibility(loading ? View.VISIBLE : View.GONE);
        actionLayout.setVisibility(loading ? View.GONE : View.VISIBLE);
        if (loading) {
            // When loading ends the result text is left as it stands, so a finished translation
            // stays visible.
            resultView.setText("等待翻译 ...");
        }
    }

    @Override
    public boolean preferredWatchKeyboard() {
        return true;
    }
}
