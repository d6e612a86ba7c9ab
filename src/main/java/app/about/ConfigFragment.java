/*
 * Settings page built on the feedback layout. It keeps references to three text fields and stores
 * the chosen radio option as an int in mode, which ModeSelectListener rewrites on each check
 * change. The button's ActionClickListener is given this fragment, with its public fields, and
 * code 26.
 */
package app.about;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.fenlador.lib.common.base.BaseKeyboardFragment;
import com.fenlador.qingxiu.R;

import app.account.listener.ActionClickListener;

public class ConfigFragment extends BaseKeyboardFragment {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Starts at 1, the same value ModeSelectListener assigns for its first matched radio id, so it
     * holds a value before any change event.
     */
    public int mode = 1;
    public EditText firstEdit;
    public EditText secondEdit;
    public EditText thirdEdit;

    @Override
    public int layoutId() {
        return R.layout.feedback_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RadioGroup modeRG = view.findViewById(2131231083);

        firstEdit = view.findViewById(2131231080);
        secondEdit = view.findViewById(2131231081);
        thirdEdit = view.findViewById(2131231082);

        view.findViewById(2131231079).setOnClickListener(
                new ActionClickListener(this, 26)
        );

        modeRG.setOnCheckedChangeListener(new ModeSelectListener(this));
    }
}
