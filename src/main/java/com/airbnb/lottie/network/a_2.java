/*
 * Wraps an HttpURLConnection as a LottieFetchResult. Success means a 2xx status, and the body
 * comes from the connection's input stream. Error text combines the URL, the status and the lines
 * of the error stream. close disconnects the connection.
 */
package com.airbnb.lottie.network;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public final class a_2 implements LottieFetchResult {
  public final HttpURLConnection a;

  public a_2(HttpURLConnection connection) {
    this.a = connection;
  }

  @Override public boolean isSuccessful() {
    try {
      // Integer division keeps the hundreds digit, so 204 gives 2 and succeeds while 304 gives 3
      // and fails.
      return a.getResponseCode() / 100 == 2;
    } catch (IOException ignored) {
    }
    // Treat read errors as unsuccessful.
    return false;
  }

  @Override public InputStream bodyByteStream() throws IOException {
    return a.getInputStream();
  }

  @Override public String contentType() {
    return a.getContentType();
  }

  @Override public String error() {
    try {
      if (isSuccessful()) {
        return null;
      }
      return "Unable to fetch " + a.getURL() + ". Failed with " + a.getResponseCode() + "\n" + d(a);
    } catch (IOException e) {
      com.airbnb.lottie.utils.Logger.error("get error failed ", e);
      return e.getMessage();
    }
  }

  public static String d(HttpURLConnection connection) throws IOException {
    // Reads the error body line by line and ends each line with a newline; the reader is closed
    // even when reading fails.
    BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getErrorStream()));
    StringBuilder error = new StringBuilder();
    try {
      String line;
      while ((line = reader.readLine()) != null) {
        error.append(line).append('\n');
      }
    } finally {
      try {
        reader.close();
      } catch (Exception ignored2) {

      }
    }
    return error.toString();
  }

  @Override public void close() {
    a.disconnect();
  }
}
