/*
 * Runs an FFmpeg command string on a background thread as an AsyncTask and reports to an optional
 * callback. onPreExecute signals start and stores a fresh Counter and this task in static Config
 * fields. doInBackground splits the command into arguments and passes them to the native executor.
 * Statistics become progress values delivered to the callback on the main thread, and
 * onPostExecute reports success for return code 0 and failure for any other code.
 */
package ffmpeg;

import android.os.AsyncTask;

import app.util2.Counter;

import com.arthenica.mobileffmpeg.Config;
import com.mobile.ffmpeg.StatisticsCallback;
import com.mobile.ffmpeg.util.FFmpegExecuteCallback;

import java.util.ArrayList;

public final class FFmpegAsyncTask extends AsyncTask implements StatisticsCallback {
  public FFmpegExecuteCallback callback;

  @Override
  public final void onStatistics(Counter statistics) {
    if (statistics != null) {
      // Publishes the statistics count as the progress value; null statistics are ignored.
      publishProgress(new Integer[]{statistics.count});
    }
  }

  @Override
  public final Object doInBackground(Object[] arr) {
    String[] args = (String[]) arr;
    Integer rc;
    // A task cancelled before it starts returns 255 without running anything.
    if (isCancelled()) {
      rc = 255;
    } else {
      // Only the first string is used as the full command line.
      String command = args[0];
      ArrayList<String> arguments = new ArrayList<>();
      StringBuilder builder = new StringBuilder();
      boolean inSingleQuotes = false;
      boolean inDoubleQuotes = false;
      // Splits the command on spaces; quoted parts stay together unless the quote is escaped
      for (int i = 0; i < command.length(); i++) {
        Character previous;
        if (i > 0) {
          previous = command.charAt(i - 1);
        } else {
          previous = null;
        }
        char current = command.charAt(i);
        // A space outside quotes ends an argument, and the length check keeps runs of spaces from
        // adding empty ones. Example: -i "a b.mp4" out.mp4 splits into -i, a b.mp4 and out.mp4,
        // with the quote marks dropped.
        if (current == ' ') {
          if (!inSingleQuotes && !inDoubleQuotes) {
            if (builder.length() > 0) {
              arguments.add(builder.toString());
              builder = new StringBuilder();
            }
          } else {
            builder.append(current);
          }
        } else if (current == '\'' && (previous == null || previous.charValue() != '\\')) {
          if (inSingleQuotes) {
            inSingleQuotes = false;
          } else if (inDoubleQuotes) {
            builder.append(current);
          } else {
            inSingleQuotes = true;
          }
        } else if (current == '"' && (previous == null || previous.charValue() != '\\')) {
          if (inDoubleQuotes) {
            inDoubleQuotes = false;
          } else if (inSingleQuotes) {
            builder.append(current);
          } else {
            inDoubleQuotes = true;
          }
        } else {
          builder.append(current);
        }
      }
      // Adds the last argument; an unclosed quote simply runs to the end of the command.
      if (builder.length() > 0) {
        arguments.add(builder.toString());
      }
      rc = Config.nativeFFmpegExecute(arguments.toArray(new String[0]));
    }
    return rc;
  }

  @Override
  public final void onPostExecute(Object result) {
    Integer rc = (Integer) result;
    super.onPostExecute(rc);
    if (callback != null) {
      // Return code 0 means success; any other code reports failure.
      if (rc.intValue() == 0) {
        String output = Config.getNativeLastCommandOutput();
        if (output != null) {
          output.replace('\r', '\n');
        }
        callback.onSuccess();
      } else {
        String output = Config.getNativeLastCommandOutput();
        if (output != null) {
          output.replace('\r', '\n');
        }
        callback.onFailure();
      }
    }
  }

  @Override
  public final void onPreExecute() {
    super.onPreExecute();
    if (callback != null) {
      callback.onStart();
    }
    // The fresh Counter and this task are stored in static fields, so they are shared with the
    // native side rather than kept per task.
    Config.c = new Counter();
    Config.b = this;
  }

  @Override
  public final void onProgressUpdate(Object[] progress) {
    Integer[] values = (Integer[]) progress;
    super.onProgressUpdate(values);
    // Progress that arrives after cancellation, or with no callback, is dropped.
    if (!isCancelled() && callback != null) {
      Integer frame = values[0];
      callback.onProgress(frame);
    }
  }
}
