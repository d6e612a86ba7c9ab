/*
 * Nested callback type with no methods, so implementers receive nothing.
 */
package com.fenlador.lib.common.features.ad;

public interface QXAdHelper$AdEnableCallback {
    }
