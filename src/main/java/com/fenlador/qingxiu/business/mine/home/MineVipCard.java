/*
 * A card that shows the user's membership state. initView inflates the card, resolves five
 * required child views into a binding, and throws if any of them is missing. It then loads two
 * text colors and can preview a state from XML attributes. setupVipInfo styles levels 1–2 one way,
 * level 3 another, with gray text when expired, and sends every other level to the non-member
 * state. setLoggedOut also forces the non-member state.
 */
package com.fenlador.qingxiu.business.mine.home;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import theme.colors.ThemeColors;

import com.fenlador.qingxiu.R;
import com.fenlador.qingxiu.business.mine.viewmodel.MineInfoData;
import com.fenlador.uikit.widget.UITextView;

import app.viewutil.ShapeBackground;

import app.logging.CommonUtils;

public class MineVipCard extends FrameLayout {

    /**
     * Set only when initView finds every required child; the methods below depend on it.
     */
    public MineVipCardBinding binding;

    /**
     * Loaded in initView and used for level-3 text while the membership has not expired.
     */
    @ColorInt
    public int vipTextColor = 0;

    /**
     * Loaded in initView and used for level 1–2 text while the membership has not expired.
     */
    @ColorInt
    public int normalTextColor = 0;

    public MineVipCard(@NonNull Context context) {
        super(context);
        int themeColor = ThemeColors.GREEN;
        initView(context, null, 0);
    }

    public final void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Inflated without attaching and then added, so root is the layout's own root view; it is
        // later cast to CardView.
        View root = LayoutInflater.from(context).inflate(R.layout.cl_home_vip_card, this, false);
        addView(root);

        // 逐个查找子 View，缺失时抛出异常
        int missingId = 2131231077;
        TextView descView = (TextView) CommonUtils.findChildViewById(2131231077, root);
        if (descView != null) {
            missingId = 2131231957;
            ImageView levelIconView = (ImageView) CommonUtils.findChildViewById(2131231957, root);
            if (levelIconView != null) {
                missingId = 2131231967;
                ImageView actionIconView = (ImageView) CommonUtils.findChildViewById(2131231967, root);
                if (actionIconView != null) {
                    missingId = 2131231969;
                    TextView titleView = (TextView) CommonUtils.findChildViewById(2131231969, root);
                    if (titleView != null) {
                        missingId = 2131231971;
                        UITextView actionButton = (UITextView) CommonUtils.findChildViewById(2131231971, root);
                        if (actionButton != null) {
                            // The binding is built only after all five lookups succeed.
                            binding = new MineVipCardBinding((CardView) root, descView, levelIconView, actionIconView, titleView, actionButton);
                            vipTextColor = getResources().getColor(R.color.tts_home_card_vip_text);
                            normalTextColor = getResources().getColor(R.color.tts_home_card_normal_text);

                            // Attributes here only preview a state from XML.
                            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MineVipCard, defStyleAttr, 0);

                            // 属性下标：1 为会员等级，0 为是否过期
                            if (array.hasValue(1)) {
                                // The expired flag at index 0 is read only when a level is given;
                                // the preview info gets an empty end time.
                                int vipType = array.getInt(1, 0);
                                boolean newUser = array.getBoolean(0, false);
                                MineInfoData.MineVipInfo vipInfo = new MineInfoData.MineVipInfo();
                                vipInfo.vipLevel =  vipType;
                                vipInfo.expired = newUser;
                                vipInfo.endTime = "";
                                setupVipInfo(vipInfo);
                            }

                            array.recycle();
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Restores the default background, logo, fixed black title and description, and a black
     * button. The flag picks the button label: a free-trial label when true, an open-membership
     * label when false.
     */
    public final void showNonVipState(boolean showFreeBtn) {
        ((ImageView) binding.c).setImageResource(R.drawable.cl_vip_card_bg_normal);
        ((ImageView) binding.d).setImageResource(R.drawable.cl_vip_card_logo_normal);
        ((TextView) binding.e_4).setText("配音会员");
        ((TextView) binding.e_4).setTextColor(getResources().getColor(R.color.xx_black));
        ((TextView) binding.b).setText("专享Ai配音高级会员全部权益");
        ((TextView) binding.b).setTextColor(getResources().getColor(R.color.xx_black));
        // The background fields must be set before applyBackground, which applies them.
        ShapeBackground viewExtension = ((UITextView) binding.f).getViewExtension();
        viewExtension.hasBackground = true;
        Context context = viewExtension.view.getContext();
        viewExtension.backgroundColors = ContextCompat.getColorStateList(context, R.color.xx_black);
        viewExtension.applyBackground();
        if (showFreeBtn) {
            ((UITextView) binding.f).setText("免费体验");
        } else {
            ((UITextView) binding.f).setText("立即开通");
        }
    }

    /**
     * A signed-out user sees the non-member state.
     */
    public void setLoggedOut(boolean loggedOut) {
        // Passing false changes nothing. Restoring a member state takes a fresh setupVipInfo call.
        if (loggedOut) {
            showNonVipState(false);
        }
    }

    /**
     * Requires the binding, so call it only after initView has succeeded.
     */
    public void setOnNextClickListener(OnClickListener listener) {
        ((UITextView) binding.f).setOnClickListener(listener);
    }

    public void setupVipInfo(MineInfoData.MineVipInfo vipInfo) {
        int vipType = vipInfo.vipLevel;
        boolean expired = vipInfo.expired;
        // Example: level 2 and not expired gives the normal logo, normalTextColor and the
        // member-center label. Level 3 and expired gives the expired logo, gray text and the renew
        // label. Level 0 or any unlisted value takes the default branch.
        switch (vipType) {
            case 1:
            case 2: {
                ((TextView) binding.e_4).setText(vipInfo.vipName);
                ((ImageView) binding.c).setImageResource(R.drawable.cl_vip_card_bg_vip);
                ((TextView) binding.b).setText(vipInfo.mkExpireDesc());
                ShapeBackground viewExtension = ((UITextView) binding.f).getViewExtension();
                viewExtension.hasBackground = true;
                Context context = viewExtension.view.getContext();
                // Levels 1 and 2 use the normal-text color resource for the button background.
                viewExtension.backgroundColors = ContextCompat.getColorStateList(context, R.color.tts_home_card_normal_text);
                viewExtension.applyBackground();
                if (expired) {
                    ((ImageView) binding.d).setImageResource(R.drawable.cl_vip_card_logo_expired);
                    ((TextView) binding.e_4).setTextColor(ThemeColors.GRAY);
                    ((TextView) binding.b).setTextColor(ThemeColors.GRAY);
                    ((UITextView) binding.f).setText("立即续费");
                } else {
                    ((ImageView) binding.d).setImageResource(R.drawable.cl_vip_card_logo_vip);
                    ((TextView) binding.e_4).setTextColor( normalTextColor);
                    ((TextView) binding.b).setTextColor( normalTextColor);
                    ((UITextView) binding.f).setText("会员中心");
                }
                break;
            }
            case 3: {
                ((TextView) binding.e_4).setText(vipInfo.vipName);
                ((ImageView) binding.c).setImageResource(R.drawable.cl_vip_card_bg_svip);
                ((TextView) binding.b).setText(vipInfo.mkExpireDesc());
                ShapeBackground viewExtension = ((UITextView) binding.f).getViewExtension();
                viewExtension.hasBackground = true;
                Context context = viewExtension.view.getContext();
                // Level 3 uses the VIP text color resource for the button background.
                viewExtension.backgroundColors = ContextCompat.getColorStateList(context, R.color.tts_home_card_vip_text);
                viewExtension.applyBackground();
                if (expired) {
                    ((ImageView) binding.d).setImageResource(R.drawable.cl_vip_card_logo_expired);
                    ((TextView) binding.e_4).setTextColor(ThemeColors.GRAY);
                    ((TextView) binding.b).setTextColor(ThemeColors.GRAY);
                    ((UITextView) binding.f).setText("立即续费");
                } else {
                    ((ImageView) binding.d).setImageResource(R.drawable.cl_vip_card_logo_svip);
                    ((TextView) binding.e_4).setTextColor( vipTextColor);
                    ((TextView) binding.b).setTextColor( vipTextColor);
                    ((UITextView) binding.f).setText("会员中心");
                }
                break;
            }
            default:
                // 未开通会员
                showNonVipState(vipInfo.newUser);
                break;
        }
    }

    public MineVipCard(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        int themeColor = ThemeColors.GREEN;
        // Each constructor passes its own attrs and style to initView.
        initView(context, attrs, 0);
    }

    public MineVipCard(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int themeColor = ThemeColors.GREEN;
        initView(context, attrs, defStyleAttr);
    }
}
