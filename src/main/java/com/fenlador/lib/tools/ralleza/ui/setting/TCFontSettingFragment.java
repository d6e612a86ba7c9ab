/*
 * Shows a four-column grid of fonts and loads the list from the server the first time the page
 * appears without enough items. The request is built from TCApis through ApiClient's Retrofit
 * instance, and its response goes to a FontListHandler that holds this fragment. Item clicks go to
 * a FontItemClickDelegate that also holds this fragment, and the chosen font is reported through
 * fontListener. Both the title and number style pages embed their own instance of this fragment.
 */
package com.fenlador.lib.tools.ralleza.ui.setting;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import com.fenlador.lib.common.base.BaseKeyboardFragment;
import com.fenlador.lib.common.ui.QXApiRequestDialog;
import com.fenlador.lib.tools.R;
import com.fenlador.lib.tools.ralleza.api.TCApis;
import com.fenlador.uikit.recyclerview.UIRecyclerView;
import app.callback.ApiClient;
import app.callback.MultiCallbackHandler;
import app.ralleza.setting.FontItemClickDelegate;
import app.ralleza.setting.FontListHandler;
import editor.EditorMenuAdapter;

public class TCFontSettingFragment extends BaseKeyboardFragment {

    public QXApiRequestDialog loadingDialog;

    public final EditorMenuAdapter fontAdapter = new EditorMenuAdapter(1);
    public final FontItemClickDelegate fontItemListener = new FontItemClickDelegate(this);
    /**
     * Null until set; the title and number style fragments each install their own listener here.
     */
    public OnFontSettingListener fontListener;

    public interface OnFontSettingListener {
        void onFontChanged(Typeface font);
    }

    public void setOnFontSettingListener(OnFontSettingListener listener) {
        this.fontListener = listener;
    }

    @Override
    public final int layoutId() {
        return R.layout.tc_font_setting_fragment;
    }

    @Override
    public final void onViewAppeared() {
        super.onViewAppeared();
        // Fewer than two items counts as not loaded, so the fetch is repeated on every appearance
        // until the adapter holds at least two items.
        if (fontAdapter.items.size() < 2) fetchFontList();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        UIRecyclerView fontRecyclerView = view.findViewById(R.id.tc_setting_font_recycler_view);
        fontRecyclerView.setVerticalGrid(4);
        fontRecyclerView.addGridSpacing(0, 0, true);
        fontRecyclerView.setAdapter(fontAdapter);
        // Set after the adapter is attached; clicks made before this line would reach no delegate.
        fontAdapter.delegate = fontItemListener;
    }

    /**
     * Created lazily on first use and then reused; it needs getActivity(), so call this only while
     * the fragment is attached.
     */
    public final QXApiRequestDialog getLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new QXApiRequestDialog(getActivity());
        }
        return loadingDialog;
    }

    private void fetchFontList() {
        // A new service proxy is created for each fetch; nothing is cached between calls.
        TCApis tcApis = ApiClient.createRetrofit().create(TCApis.class);
        MultiCallbackHandler.enqueue(tcApis.fetchFontList(), false, new FontListHandler(this));
    }
}
