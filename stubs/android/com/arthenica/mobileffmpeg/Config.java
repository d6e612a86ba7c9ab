package com.arthenica.mobileffmpeg;

import app.util2.Counter;

import com.mobile.ffmpeg.StatisticsCallback;

/**
 * Stand-in for mobile-ffmpeg's Config (the native FFmpeg library is not served here): only the
 * members FFmpegAsyncTask uses. No command runs; every execution fails with code 255.
 */
public class Config {
    public static Counter c;
    public static StatisticsCallback b;

    public static int nativeFFmpegExecute(String[] arguments) {
        return 255;
    }

    public static String getNativeLastCommandOutput() {
        return "FFmpeg is not available in this build";
    }
}
