/*
 * Holds the app_name string resource id; the private constructor prevents instances.
 */
package com.mobile.ffmpeg;

public final class R$string {
  public static final int app_name = 0x7f100021;

  private R$string() {
  }
}
