package com.mobile.ffmpeg;

import app.util2.Counter;

/**
 * A single-method interface, so a lambda can serve as the callback.
 */
public interface StatisticsCallback {
  /**
   * Function to observe statistics of the actively running ffmpeg process
   * @param newStatistics the statistics reported by the active process
   */
  void onStatistics(Counter newStatistics);
}
