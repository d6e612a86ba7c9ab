package com.fenlador.uikit.libs.crop.util;

/**
 * The rotation reported by a RotationGestureDetector: the angle in degrees since the last event.
 */
public final class RotationInfo {
    public float angle;
}
