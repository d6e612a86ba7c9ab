package com.fenlador.uikit.widget;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 显示风格
 */
@Retention(RetentionPolicy.SOURCE)
public @interface UIActivityIndicatorDrawable$IndicatorStyle {
}
