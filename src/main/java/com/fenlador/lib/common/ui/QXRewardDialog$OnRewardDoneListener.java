/*
 * Callback with a single method, onRewardDone, which takes no arguments and returns nothing.
 */
package com.fenlador.lib.common.ui;

public interface QXRewardDialog$OnRewardDoneListener {
    void onRewardDone();
}
