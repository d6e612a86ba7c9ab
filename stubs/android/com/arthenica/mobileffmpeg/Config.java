package com.arthenica.mobileffmpeg;

import app.util2.Counter;

import com.mobile.ffmpeg.StatisticsCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for mobile-ffmpeg's Config (its native library is not served here): only the members
 * FFmpegAsyncTask uses. A command runs as the machine's own `ffmpeg` program (Debian's package
 * ffmpeg); its exit code is returned and its output kept for getNativeLastCommandOutput.
 */
public class Config {
    public static Counter c;
    public static StatisticsCallback b;
    private static String lastCommandOutput;

    public static int nativeFFmpegExecute(String[] arguments) {
        List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        command.addAll(Arrays.asList(arguments));
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            process.getOutputStream().close();
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            try (InputStream in = process.getInputStream()) {
                in.transferTo(output);
            }
            lastCommandOutput = output.toString("UTF-8");
            return process.waitFor();
        } catch (IOException | InterruptedException e) {
            lastCommandOutput = String.valueOf(e);
            return 255;
        }
    }

    public static String getNativeLastCommandOutput() {
        return lastCommandOutput;
    }
}
