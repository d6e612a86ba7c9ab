/*
 * Dialog that shows the word being aliased and an input prefilled with its current alias.
 * aliasTarget and aliasValue are read only in onInitView, so they must be set before the dialog
 * builds its view. The commit button's click goes through an ActionClickListener built with this
 * dialog, and aliasSetListener is the outward hook for the result.
 */
package com.fenlador.lib.tts.ui.input;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenlador.lib.common.base.BaseDialog;
import com.fenlador.lib.tts.R;

import app.account.listener.ActionClickListener;

/**
 * Asks how a selected word is read: the word (aliasTarget) and the text read instead.
 */
public final class TtsAliasDialog extends BaseDialog {
    public String aliasTarget;
    // Prefilled alias when an existing alias tag is edited.
    public String aliasValue;
    /**
     * Kept as a field so the typed alias can still be read after onInitView has returned.
     */
    public EditText aliasInput;
    public OnAliasSetListener aliasSetListener;

    public TtsAliasDialog(Context context) {
        super(context);
    }

    public void setOnAliasSetListener(OnAliasSetListener listener) {
        this.aliasSetListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.tts_alias_dialog;
    }

    @Override
    public void onInitView(View contentView, Bundle savedInstanceState) {
        TextView wordView = contentView.findViewById(R.id.tts_alias_word_tv);
        // A null aliasTarget shows an empty label.
        wordView.setText(aliasTarget);
        aliasInput = contentView.findViewById(R.id.tts_alias_edit_text);
        aliasInput.setText(aliasValue);
        contentView.findViewById(R.id.tts_alias_commit_btn).setOnClickListener(new ActionClickListener(this, 25));
    }

    public interface OnAliasSetListener {
        void onAliasSet(String name, String alias);
    }
}
