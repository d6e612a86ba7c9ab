package com.fenlador.lib.account.ui.fragment;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the set-phone screen after a login whose account has no phone yet.
 */
public final class PhoneSetAction implements Runnable {
    public final Activity activity;

    public PhoneSetAction(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity != null && !activity.isFinishing()) {
            activity.startActivity(new Intent(activity, ACPhoneSetActivity.class));
        }
    }
}
