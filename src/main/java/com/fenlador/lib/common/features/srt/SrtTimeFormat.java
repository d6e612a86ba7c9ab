/*
 * Formats a millisecond count as an SRT timestamp.
 */
package com.fenlador.lib.common.features.srt;

import app.logging.StringUtils;

/**
 * SRT字幕时间.
 */
public abstract class SrtTimeFormat {
    /**
     * @param millisecond 毫秒
     */
    public static String formatMillis(long millisecond) {
        // Example: 3725042 ms gives 3725 s and 42 ms, then 1 h, 2 min and 5 s, printed as
        // 01:02:05,042. Hours are not wrapped at 24.
        long second = millisecond / 1000;
        long remainingMilliseconds = millisecond % 1000;

        // 计算小时、分钟和秒
        long hours = second / 3600;
        long minutes = (second % 3600) / 60;
        long seconds = second % 60;
        return StringUtils.format("%02d:%02d:%02d,%03d", hours, minutes, seconds, remainingMilliseconds);
    }
}
