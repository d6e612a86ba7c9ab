/*
 * Maps file names to the two supported suffixes, checked JSON first, and derives temporary
 * suffixes; a name matching neither logs a warning and falls back to JSON.
 */
package com.airbnb.lottie.network;

public enum FileExtension {
  JSON(".json"),
  ZIP(".zip");

  public final String extension;

  public static FileExtension forFile(String filename) {
    for (FileExtension ext : values()) {
      if (filename.endsWith(ext.extension)) {
        return ext;
      }
    }
    com.airbnb.lottie.utils.Logger.warning("Unable to find correct extension for " + filename);
    return JSON;
  }

  public String tempExtension() {
    // ZIP gives ".temp.zip".
    return ".temp" + extension;
  }

  @Override public String toString() {
    return extension;
  }

  FileExtension(String extension) {
    this.extension = extension;
  }
}
