/*
 * Holds three shared color ints (orange, teal and purple), each parsed from its hex string once
 * when the interface is initialised.
 */
package com.fenlador.lib.tts.enums;

import android.graphics.Color;

public interface TtsColors {
    int orangeColor = Color.parseColor("#ff9500");
    int tealColor = Color.parseColor("#14cfa6");
    int purpleColor = Color.parseColor("#af52de");
}
