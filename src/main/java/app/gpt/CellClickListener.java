/*
 * Handles clicks for two unrelated hosts, chosen by type. Type 0 opens an inspiration editor from
 * the GPT home list, and any other type forwards a delete click to a voice view holder.
 */
package app.gpt;

import android.view.View;

import com.fenlador.lib.common.base.BaseKeyboardFragment;
import com.fenlador.lib.common.data.QXAccountCenter;
import com.fenlador.lib.tools.gpt.model.GptInspirationItemBean;
import com.fenlador.lib.tts.ui.multi.TtsMultiVoiceViewHolder;
import com.fenlador.uikit.controller.UIViewController;

import app.inspiration.InspirationEditFragment;

/**
 * 单元格点击监听器
 */
public final class CellClickListener implements View.OnClickListener {

    /**
     * Decides how fragment and item are cast in onClick, so it must match the objects passed in or
     * a ClassCastException follows.
     */
    public final int type;
    public final Object fragment;
    public final Object item;

    /**
     * 构造函数
     * @param type 点击类型
     * @param fragment 宿主对象
     * @param item 数据对象
     */
    public CellClickListener(int type, Object fragment, Object item) {
        this.type = type;
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch(this.type) {
            case 0:
                BaseKeyboardFragment fragType = (GptHomeFragment) this.fragment;
                GptInspirationItemBean typ = (GptInspirationItemBean) this.item;
                int mode = GptHomeFragment.initialMode;

                // The editor is pushed only when the login check returns true.
                if(QXAccountCenter.requireLogin(fragType.self())) {
                    UIViewController controller = fragType.self();
                    InspirationEditFragment fragy = new InspirationEditFragment();
                    fragy.item = typ;
                    controller.pushFragment(fragy);
                }
                break;
            default:
                // Here fragment must be the view holder and item the View passed to its delete
                // handler.
                TtsMultiVoiceViewHolder.onDeleteClick((TtsMultiVoiceViewHolder) this.fragment, (View) this.item);
                break;
        }
    }
}
