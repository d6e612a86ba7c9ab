/*
 * Serves several views of the multi-voice editor, with the action code picking what a click does.
 * Code 0 (the change-anchor icon) calls ListUtils.selectAnchor with a TtsMultiCallbackForwarder,
 * and code 1 (the audition button) calls playAudition. Code 2 (the commit button) and code 3 (the
 * navigation-bar commit) call submitContent, as does any other code.
 */
package com.fenlador.lib.tts.ui.multi;

import android.view.View;

import app.logging.ListUtils;

public final class MultiEditorClickListener implements View.OnClickListener {

    public final int action;
    public final TtsMultiEditorFragment fragment;


    /* Constructor */

    public MultiEditorClickListener(TtsMultiEditorFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }


    /* Implement */

    @Override
    public void onClick(View v) {
        TtsMultiEditorFragment self = this.fragment;
        switch (this.action) {
            default:
            case 3:
                TtsMultiEditorFragment.submitContent(self);
                break;
            case 2:
                TtsMultiEditorFragment.submitContent(self);
                break;
            case 1:
                self.playAudition();
                break;
            case 0:
                ListUtils.selectAnchor(self, new TtsMultiCallbackForwarder(self));
                break;
        }
    }


}
