package com.fenlador.lib.tts.ui.input;

/**
 * Result of the break-time picker of the accessory bar.
 */
public interface IBreakTimeSetListener {
    void onBreakTimeSet(int breakTime);

    void onDelete();
}
