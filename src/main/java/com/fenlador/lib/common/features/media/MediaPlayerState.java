/*
 * Marker interface with no members, defining nothing for implementers.
 */
package com.fenlador.lib.common.features.media;

public interface MediaPlayerState {
}
