/*
 * A card with fixed content: every constructor inflates the same layout into the view and reads no
 * attributes.
 */
package com.fenlador.qingxiu.business.mine.home;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlador.qingxiu.R;

public class MineVipCardFree extends FrameLayout {

    public MineVipCardFree(@NonNull Context context) {
        super(context);
        // The layout is attached to this view; nothing is looked up or configured afterwards.
        inflate(context, R.layout.cl_home_vip_card_free, this);
    }

    public MineVipCardFree(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.cl_home_vip_card_free, this);
    }

    public MineVipCardFree(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.cl_home_vip_card_free, this);
    }
}
