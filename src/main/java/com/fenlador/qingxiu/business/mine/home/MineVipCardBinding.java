package com.fenlador.qingxiu.business.mine.home;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.fenlador.uikit.widget.UITextView;

/**
 * Views of cl_home_vip_card: a the root, b expire_tv, c vip_bg_iv, d vip_logo_iv, e_4 vip_name_tv,
 * f vip_next_btn.
 */
public final class MineVipCardBinding {
    public final CardView a;
    public final TextView b;
    public final ImageView c;
    public final ImageView d;
    public final TextView e_4;
    public final UITextView f;

    public MineVipCardBinding(CardView a, TextView b, ImageView c, ImageView d, TextView e_4, UITextView f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e_4 = e_4;
        this.f = f;
    }
}
