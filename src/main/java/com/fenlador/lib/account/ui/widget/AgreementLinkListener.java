/*
 * Forwards a link tap to AgreementCheckView.openLink for its owner view; mode records which owner
 * constructor built it, and every mode takes the same path.
 */
package com.fenlador.lib.account.ui.widget;

public final class AgreementLinkListener implements AgreementCheckView.OnLinkClickListener {

    public final int mode;
    public final AgreementCheckView owner;

    public AgreementLinkListener(
            AgreementCheckView owner,
            int mode
    ) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onLinkClick(String url) {
        switch (mode) {
            case 0:
                AgreementCheckView.openLink(owner, url);
                return;
            case 1:
                AgreementCheckView.openLink(owner, url);
                return;
            default:
                AgreementCheckView.openLink(owner, url);
                return;
        }
    }

}
