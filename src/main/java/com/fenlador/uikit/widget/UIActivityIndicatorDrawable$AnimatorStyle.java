package com.fenlador.uikit.widget;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 动画效果风格
 */
@Retention(RetentionPolicy.SOURCE)
public @interface UIActivityIndicatorDrawable$AnimatorStyle {
}
