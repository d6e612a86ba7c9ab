/*
 * Forwards back clicks (index 0) and close clicks (any other index) to QXWebFragment's static
 * dispatch methods, passing along the fragment and the clicked view.
 */
package com.fenlador.lib.common.ui;

import android.view.View;

public final class WebFragmentClickListener implements android.view.View.OnClickListener {
    public final QXWebFragment fragment;

    public WebFragmentClickListener(QXWebFragment fragment, int t) {
        this.t = t;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (t) {
            case 0:
                QXWebFragment.dispatchBackClick(fragment, view);
                break;
            case 1:
            default:
                QXWebFragment.dispatchCloseClick(fragment, view);
                break;
        }
    }

    public final int t;
}
