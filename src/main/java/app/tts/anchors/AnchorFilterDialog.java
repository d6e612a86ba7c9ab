/*
 * Bottom sheet that offers four grids of anchor search options and returns the chosen ids.
 * setupBottomSheet builds four three-column grids, each backed by its own MultiTypeListAdapter,
 * and wires the reset and commit buttons to FilterClickListener. It also reapplies selectedFilters
 * when an earlier commit stored one. onStart requests the search options while firstLoad is true.
 * A commit builds an AnchorFilter, stores it in selectedFilters and hands it to filterListener.
 * The section adapters exist only after setupBottomSheet has run, and the button listeners rely on
 * them.
 */
package app.tts.anchors;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.fenlador.lib.common.base.BaseBottomSheetDialog;
import com.fenlador.lib.tts.R;
import com.fenlador.lib.tts.api.TtsApis;
import com.fenlador.lib.tts.ui.anchor.TtsAnchorFilterDialog$OnFilterListener;
import com.fenlador.uikit.recyclerview.UIRecyclerView;

import app.asr.task.MultiTypeListAdapter;
import app.callback.MultiCallbackHandler;
import app.logging.CommonUtils;

public final class AnchorFilterDialog extends BaseBottomSheetDialog {
    public MultiTypeListAdapter firstSectionAdapter;
    public MultiTypeListAdapter secondSectionAdapter;
    public MultiTypeListAdapter thirdSectionAdapter;
    public MultiTypeListAdapter fourthSectionAdapter;
    /**
     * Only read in this class. While it is true, every onStart enqueues a search-options request.
     */
    public boolean firstLoad = true;
    /**
     * Holds the last committed filter. Fields a to d hold the selected option id of sections one
     * to four, or 0 where a section had no selection.
     */
    public AnchorFilter selectedFilters;
    public TtsAnchorFilterDialog$OnFilterListener filterListener;

    public AnchorFilterDialog(Context context) {
        super(context);

    }

    @Override
    public final int getLayoutId() {
        return R.layout.tts_anchors_filter_dialog;
    }

    @Override
    public final void setupBottomSheet(View view, Bundle bundle) {
        super.setupBottomSheet(view, bundle);

        // 配置第一栏（3列网格）
        UIRecyclerView recyclerView = (UIRecyclerView) view.findViewById(R.id.filter_section_recycler_view1);
        recyclerView.setVerticalGrid(3);
        recyclerView.addGridSpacing(15, 12, true);
        firstSectionAdapter = new MultiTypeListAdapter(10);
        recyclerView.setAdapter(firstSectionAdapter);

        // 配置第二栏（3列网格）
        recyclerView = (UIRecyclerView) view.findViewById(R.id.filter_section_recycler_view2);
        recyclerView.setVerticalGrid(3);
        recyclerView.addGridSpacing(15, 12, true);
        secondSectionAdapter = new MultiTypeListAdapter(10);
        recyclerView.setAdapter(secondSectionAdapter);

        // 配置第三栏（3列网格）
        recyclerView = (UIRecyclerView) view.findViewById(R.id.filter_section_recycler_view3);
        recyclerView.setVerticalGrid(3);
        recyclerView.addGridSpacing(15, 12, true);
        thirdSectionAdapter = new MultiTypeListAdapter(10);
        recyclerView.setAdapter(thirdSectionAdapter);

        // 配置第四栏（3列网格）
        recyclerView = (UIRecyclerView) view.findViewById(R.id.filter_section_recycler_view4);
        recyclerView.setVerticalGrid(3);
        recyclerView.addGridSpacing(15, 12, true);
        fourthSectionAdapter = new MultiTypeListAdapter(10);
        recyclerView.setAdapter(fourthSectionAdapter);

        // 重置与提交按钮
        view.findViewById(R.id.anchor_filter_reset_btn).setOnClickListener(new FilterClickListener(this, 0));
        view.findViewById(R.id.anchor_filter_commit_btn).setOnClickListener(new FilterClickListener(this, 1));

        // 根据已有的筛选条件，恢复各栏的选中状态
        AnchorFilter filters = selectedFilters;
        if (filters != null) {
            firstSectionAdapter.selectById(filters.a);
            secondSectionAdapter.selectById(this.selectedFilters.b);
            thirdSectionAdapter.selectById(this.selectedFilters.c);
            fourthSectionAdapter.selectById(this.selectedFilters.d);
        }
    }

    @Override
    public final void show() {
        super.show();
    }

    @Override
    public final int getPeekHeight() {
        Context context = getContext();

        // The peek height follows the screen width, because widthPixels is read. For example, if
        // dp2px(68) yields 204px on a 1080px-wide screen, the peek height is 1080 - 204 = 876px.
        int screenHeight = context.getResources().getDisplayMetrics().widthPixels;
        return (screenHeight - CommonUtils.dp2px(context, 68));
    }

    @Override
    public final void onStart() {
        super.onStart();
        boolean isFirstLoad = firstLoad;

        if (isFirstLoad) {
            // The request is made on each onStart while firstLoad holds. Its response goes to a
            // callback object constructed with this dialog.
            MultiCallbackHandler.enqueue(TtsApis.instance.getAnchorSearchOptions(), false, new com.fenlador.lib.account.ui.widget.MultiCallbackHandler(this, 16));
        }
    }

    /**
     * The listener must be set before a commit for the selection to leave the dialog. Without one,
     * commit only stores selectedFilters and dismisses.
     */
    public void setOnFilterListener(TtsAnchorFilterDialog$OnFilterListener listener) {
        this.filterListener = listener;
    }
}
