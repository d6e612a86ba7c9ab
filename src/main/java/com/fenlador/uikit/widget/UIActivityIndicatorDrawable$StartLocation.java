package com.fenlador.uikit.widget;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 显示的开始位置 (动画效果中点从哪个位置开始)
 */
@Retention(RetentionPolicy.SOURCE)
public @interface UIActivityIndicatorDrawable$StartLocation {
}
