/*
 * Sets up the accessory menu row once its XML children have been inflated: a horizontal list fed
 * by adapter, and a play button. Taps on list items go through an AccessoryMenuDelegate built with
 * this layout, and taps on the play button go through an ActionClickListener built with this
 * layout. listener is the outward hook, which TtsAccessoryView.setOnAccessoryListener sets.
 */
package com.fenlador.lib.tts.ui.input;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.fenlador.lib.tts.R;
import com.fenlador.uikit.recyclerview.UIRecyclerView;

import app.account.listener.ActionClickListener;
import app.tts.AccessoryMenuItem;
import editor.EditorMenuAdapter;

/**
 * The menu row of the keyboard accessory bar: tag and cursor items, and the audition button.
 */
public class TtsAccessoryMenuLayout extends LinearLayout {
    public final EditorMenuAdapter adapter = new EditorMenuAdapter(3);
    /**
     * Null until TtsAccessoryView.setOnAccessoryListener assigns it.
     */
    public OnAccessoryListener listener;

    public TtsAccessoryMenuLayout(Context context) {
        super(context);
    }

    public TtsAccessoryMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children exist only after inflation, so they are looked up here rather than in a
        // constructor; a layout without these ids would throw a NullPointerException on the next
        // call.
        UIRecyclerView recyclerView = findViewById(R.id.tts_accessory_menu_recycler_view);
        recyclerView.setHorizonLinear();
        recyclerView.setAdapter(adapter);
        adapter.delegate = new AccessoryMenuDelegate(this);
        findViewById(R.id.tts_accessory_menu_play_btn).setOnClickListener(new ActionClickListener(this, 24));
    }

    public interface OnAccessoryListener {
        void onItemClick(AccessoryMenuItem item);

        void onPlay();
    }
}
