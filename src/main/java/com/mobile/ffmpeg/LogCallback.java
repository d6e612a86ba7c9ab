/*
 * Declares an empty callback interface; implementers take on no methods.
 */
package com.mobile.ffmpeg;

public interface LogCallback {
}
