/*
 * Hosts the title-image editor screen and is registered for ARouter navigation under the given
 * path. It finds the canvas, cover image and overlay views, adds the setting fragment as a child
 * and starts the canvas with one text box. Canvas selection changes go to an
 * EditorSelectionListener. Text input and title and number style updates from the setting fragment
 * go to the three listener fields, each built with this fragment.
 */
package com.fenlador.lib.tools.ralleza.ui.editor;

import android.graphics.Point;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ralleza.editor.listeners.EditorClickListener;
import ralleza.editor.listeners.EditorSelectionListener;
import ralleza.editor.listeners.NumberStyleListener;
import ralleza.editor.listeners.TextInputListener;
import ralleza.editor.listeners.TitleStyleListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenlador.lib.common.base.BaseKeyboardFragment;
import com.fenlador.lib.tools.R;
import com.fenlador.lib.tools.ralleza.ui.setting.TCSettingFragment;
import com.fenlador.uikit.controller.UINavigationBar;
import com.fenlador.uikit.widget.UIImageView;
import com.fenlador.uikit.widget.UITextView;

@Route(path = "/tools/ralleza/home")
public class TCEditorFragment extends BaseKeyboardFragment {
    // The exported canvas is cut into this many vertical slices.
    public static int splitCount = 3;
    public static int REQUEST_CODE = 4097;
    public TCCanvasView canvasView;
    public UIImageView coverImageView;
    public TCOverlayView overlayView;
    public final TCSettingFragment settingFragment = new TCSettingFragment();
    /**
     * Set to a fixed 2401 by 1422 in onViewCreated, whatever the on-screen canvas size.
     */
    public final Point canvasSize = new Point();
    public final TextInputListener textInputListener = new TextInputListener(this);
    public final TitleStyleListener titleStyleListener = new TitleStyleListener(this);
    public final NumberStyleListener numberStyleListener = new NumberStyleListener(this);

    @Override
    public final int layoutId() {
        return R.layout.tc_editor_fragment;
    }

    @Override
    public final void onNavigationBarCreated(UINavigationBar navigationBar) {
        super.onNavigationBarCreated(navigationBar);
        // One EditorClickListener class serves this button and both editor buttons, told apart by
        // the integer passed with this fragment.
        navigationBar.setOnMoreListener(new EditorClickListener(this, 0));
    }

    @Override
    public final void onViewAppeared() {
        super.onViewAppeared();
        // Makes the overlay visible each time the view appears.
        this.overlayView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.canvasView = view.findViewById(R.id.tc_editor_canvas_view);
        this.coverImageView = view.findViewById(R.id.tc_editor_cover_iv);
        this.overlayView = view.findViewById(R.id.tc_editor_overlay_view);
        this.canvasSize.x = 2401;
        this.canvasSize.y = 1422;

        UITextView pickImageBtn = view.findViewById(R.id.tc_editor_pick_img_btn);
        pickImageBtn.setOnClickListener(new EditorClickListener(this, 1));

        UITextView addTitleBtn = view.findViewById(R.id.tc_editor_add_title_btn);
        addTitleBtn.setOnClickListener(new EditorClickListener(this, 2));

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.tc_editor_setting_layout, this.settingFragment, null);
        // commitNow attaches the setting fragment synchronously, before this method continues.
        transaction.commitNow();

        // region init canvas view
        this.canvasView.addTextBox();

        this.canvasView.setOnSelectionChangeListener(new EditorSelectionListener(this));
        // endregion

        // region init setting view
        this.settingFragment.setOnInputListener(this.textInputListener);
        this.settingFragment.setOnTitleStyleUpdateListener(this.titleStyleListener);
        this.settingFragment.setOnNumberStyleUpdateListener(this.numberStyleListener);
        // endregion
    }

    /**
     * requireActivity() throws IllegalStateException when the fragment is not attached.
     */
    public final void runOnUiThread(Runnable action) {
        requireActivity().runOnUiThread(action);
    }
}
