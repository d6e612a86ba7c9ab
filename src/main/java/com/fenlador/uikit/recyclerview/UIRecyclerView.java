/*
 * Extends RecyclerView with an optional empty-state placeholder and an optional pull-to-refresh
 * container. Both are held through weak references and are attached by those containers when they
 * inflate or add the list. An EmptyStateObserver built on this view is moved onto whichever
 * adapter is set. startRefreshing and stopRefreshing use the empty layout's loading indicator
 * while the list is empty and otherwise drive the refresh layout, while load-more calls go only to
 * the refresh layout. Helpers also install linear or grid layout managers and spacing decorations.
 */
package com.fenlador.uikit.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import observer.EmptyStateObserver;
import app.logging.CommonUtils;
import app.viewutil.ShapeBackground;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.lang.ref.WeakReference;

/**
 * @noinspection rawtypes
 */
public final class UIRecyclerView extends RecyclerView {

    public UIRecyclerView(@NonNull Context context) {
        super(context);
        // Each constructor applies ShapeBackground attributes; the one-argument form passes null
        // attrs.
        new ShapeBackground(this).loadAttributes(context, null, 0);
    }

    public UIRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        new ShapeBackground(this).loadAttributes(context, attrs, 0);
    }

    public UIRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new ShapeBackground(this).loadAttributes(context, attrs, defStyleAttr);
    }

    @Override
    public void setAdapter(@Nullable RecyclerView.Adapter adapter) {
        // The observer is unregistered from the old adapter before the new one receives it, so it
        // watches one adapter at a time.
        if (getAdapter() != null)
            getAdapter().unregisterAdapterDataObserver(dataObserver);
        if (adapter != null)
            adapter.registerAdapterDataObserver(dataObserver);
        super.setAdapter(adapter);
    }

    // /////////////////////////////////////////////////////////// 装饰


    //空布局
    @Nullable
    public WeakReference emptyLayoutRef;
    /**
     * Holds the layout weakly and at once matches its text visibility to the current isEmpty
     * result.
     */
    public void setEmptyLayout(UIEmptyLayout emptyLayout) {
        emptyLayoutRef = new WeakReference<>(emptyLayout);
        emptyLayout.setEmptyViewVisible(isEmpty());
    }

    @Nullable
    private UIEmptyLayout getEmptyLayout() {
        // Returns null if the layout was never set or has been garbage-collected.
        return emptyLayoutRef != null ? (UIEmptyLayout) emptyLayoutRef.get() : null;
    }

    public static UIEmptyLayout getEmptyLayoutOf(UIRecyclerView view){
            return view.getEmptyLayout();
    }

    public void setEmptyText(CharSequence text)
    {
        UIEmptyLayout layout = getEmptyLayout();
        if (layout != null)
            layout.setEmptyText(text);
    }

    public void setEmptyImage(int resId)
    {
        UIEmptyLayout layout = getEmptyLayout();
        if (layout != null)
            layout.setEmptyImage(resId);
    }

    public void setEmptyViewVisible(boolean visible) {
        UIEmptyLayout layout = getEmptyLayout();
        if (layout != null)
            layout.setEmptyViewVisible(visible);
    }
    // /////////////////////////////////////////////////////////////////// 刷新装饰
    public WeakReference refreshLayoutRef;

    public void setRefreshLayout(UIRefreshLayout refreshLayout) {
        // Null clears the link; UIRefreshLayout passes null when the list is removed from it.
        if (refreshLayout == null)
            refreshLayoutRef = null;
        else
            refreshLayoutRef = new WeakReference<>(refreshLayout);
    }

    @Nullable
    public UIRefreshLayout getRefreshLayout() {
        return refreshLayoutRef != null ? (UIRefreshLayout) refreshLayoutRef.get() : null;
    }

    public void setHorizonGrid(int horizonCount) {
        // Because the grid scrolls horizontally, the count becomes the number of rows.
        LinearLayoutManager llm = new GridLayoutManager(getContext(), horizonCount);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(llm);
    }

    public void setVerticalGrid(int verticalCount) {
        LinearLayoutManager llm = new GridLayoutManager(getContext(), verticalCount);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        setLayoutManager(llm);
    }

    public void setupRefreshHeader(OnRefreshListener listener) {
        UIRefreshLayout refreshLayout = getRefreshLayout();
        if (refreshLayout != null)
            refreshLayout.setupRefreshHeader(listener);
    }

    public void setupRefreshFooter(OnLoadMoreListener listener) {
        UIRefreshLayout refreshLayout = getRefreshLayout();
        if (refreshLayout != null)
            refreshLayout.setupRefreshFooter(listener);
        // After the footer is installed, load-more starts in the no-more-data state until
        // setHasMoreData(true) is called.
        setHasMoreData(false);
    }

    //////////////////////////////// 刷新工具
    // 有无更多数据
    public void setHasMoreData(boolean more) {
        UIRefreshLayout refreshLayout = getRefreshLayout();
        if (refreshLayout != null) {
            refreshLayout.setHasMoreData(more);
        }
    }

    // 开始刷新
    public final boolean startRefreshing() {
        // Order matters. A refresh already in progress wins first. Next, an empty list shows the
        // placeholder's indicator. Only otherwise is autoRefresh started. Returns false only when
        // there is no refresh layout and the indicator was not shown.
        UIRefreshLayout refreshLayout = getRefreshLayout();
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            return true;
        }
        // 列表为空时在空布局中显示加载
        if (isEmpty() && showLoadingView()) {
            return true;
        }
        refreshLayout = getRefreshLayout();
        if (refreshLayout != null) {
            if (!refreshLayout.isRefreshing())
                refreshLayout.autoRefresh();
            return true;
        }
        return false;
    }

    public final boolean showLoadingView() {
        UIEmptyLayout emptyLayout = getEmptyLayout();
        if (emptyLayout != null){
            // If the indicator is already running nothing changes, but true is still returned, so
            // callers see loading as shown.
            if (!emptyLayout.loadingView.indicatorDrawable.running){
                emptyLayout.loadingView.bringToFront();
                emptyLayout.loadingView.startIndicator();
                emptyLayout.emptyTextView.setVisibility(GONE);
            }
            return true;
        }
        return false;
    }

    public final void showEmptyView() {
        UIEmptyLayout emptyLayout = getEmptyLayout();
      if (emptyLayout != null){
          // Stops the indicator and shows the text whatever the item count is.
          emptyLayout.loadingView.stopIndicator();
          emptyLayout.emptyTextView.setVisibility(VISIBLE);
      }
    }

    // 停止刷新
    public final boolean stopRefreshing() {
        UIEmptyLayout emptyLayout = getEmptyLayout();
        // An indicator started by showLoadingView takes priority: it is replaced by the empty text
        // and the refresh layout is left untouched.
        if (emptyLayout != null && emptyLayout.loadingView.indicatorDrawable.running){
            showEmptyView();
            return true;
        }
        UIRefreshLayout refreshLayout = getRefreshLayout();
        // Returns true only when a running refresh was finished; otherwise nothing changes.
        if (refreshLayout!= null && refreshLayout.isRefreshing()){
            refreshLayout = getRefreshLayout();
            if (refreshLayout != null && refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
                return true;
            }
        }
        return false;
    }

    // 开始加载更多
    public final boolean startLoadingMore() {

        UIRefreshLayout refreshLayout = getRefreshLayout();
        // Returns true when a load is already in progress or autoLoadMore accepts. Returns false
        // when there is no refresh layout or autoLoadMore refuses.
        if (refreshLayout != null) {
            // 未在加载时，满足条件才触发自动加载
            if (refreshLayout.getState() != RefreshState.Loading){
                // autoLoadMore refuses unless the state is None, load-more is enabled and more
                // data exists.
                if (!refreshLayout.autoLoadMore()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    // 结束加载更多
    public final boolean finishLoadingMore() {
        UIRefreshLayout refreshLayout = getRefreshLayout();
        // Only an in-progress load is finished, so a call in any other state returns false and
        // changes nothing.
        if (refreshLayout != null && refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMore();
            return true;
        }
        return false;
    }

    public final boolean isEmpty()
    {
        // A missing adapter counts as empty, the same as one with zero items.
        return getAdapter() == null || getAdapter().getItemCount() == 0;
    }

    // ///////////////////////////////////////////////////////////////// 实用工具
    @Nullable
    public HorizontalSpacingDecoration horizonSpacing;

    public final void setHorizonSpacing(int spacing) {
        // The pixel value is used both between items and as the start and end insets.
        getHorizonSpacingLM().spacing = spacing;
        getHorizonSpacingLM().startInset = spacing;
        getHorizonSpacingLM().endInset = spacing;
    }

    public final void setHorizonSpacingDp(int dp, boolean padding) {
        // The dp value is converted to pixels. The insets change only when padding is true;
        // otherwise they keep their earlier values.
        int spacing = CommonUtils.dp2px(getContext(), dp);
        getHorizonSpacingLM().spacing = spacing;
        if (padding) {
            getHorizonSpacingLM().startInset = spacing;
            getHorizonSpacingLM().endInset = spacing;
        }
    }

    /**
     * 横向间隔
     */
    public HorizontalSpacingDecoration getHorizonSpacingLM() {
        // The decoration is created and added once, then reused, so later calls only change its
        // fields.
        if (horizonSpacing == null) {
            horizonSpacing = new HorizontalSpacingDecoration();
            addItemDecoration(horizonSpacing);
        }
        return horizonSpacing;
    }

    @Nullable
    public VerticalSpacingDecoration verticalSpacing;

    public final void setVerticalSpacing(int spacing) {
        getVerticalSpacingLM().spacing = spacing;
        getVerticalSpacingLM().startInset = spacing;
        getVerticalSpacingLM().endInset = spacing;
    }

    public final void setVerticalSpacingDp(int dp, boolean padding) {
        int spacing = CommonUtils.dp2px(getContext(), dp);
        getVerticalSpacingLM().spacing = spacing;
        if (padding) {
            getVerticalSpacingLM().startInset = spacing;
            getVerticalSpacingLM().endInset = spacing;
        }
    }

    /**
     * 上下间隔
     */
    private VerticalSpacingDecoration getVerticalSpacingLM() {
        // Same lazy single instance as the horizontal decoration.
        if (verticalSpacing == null) {
            verticalSpacing = new VerticalSpacingDecoration();
            addItemDecoration(verticalSpacing);
        }
        return verticalSpacing;
    }

    /**
     * 网格间隔
     */
    public final void addGridSpacing(int spacing, int paddingTopAndBottom,boolean edge) {
        // Each call adds another decoration, so calling twice stacks both sets of offsets.
        // spanCount stays 0 and is read from the GridLayoutManager on first use.
        GridSpacingItemDecoration dy = new GridSpacingItemDecoration();
        dy.includeEdge = edge;
        // Both arguments are dp values, converted to pixels here.
        dy.spacing = CommonUtils.dp2px(getContext(), spacing);
        dy.verticalSpacing = CommonUtils.dp2px(getContext(), paddingTopAndBottom);
        addItemDecoration(dy);
    }

    /**
     * 设置为横向线性
     */
    public final void setHorizonLinear() {
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(llm);
    }

    /**
     * 设置为纵向线性
     */
    public final void setVerticalLinear() {
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        setLayoutManager(llm);
    }

    public final EmptyStateObserver dataObserver = new EmptyStateObserver(this);

    public interface AdapterDelegate {
        void onItemClick(View view, final int tag);
        void onItemSelected(final int tag);
        void onDataRefresh();

    }
    public interface OnItemClickListener {
        void onItemClick(View view, final int tag);
    }
    public interface OnItemLongClickListener {
        void onItemLongClick();
    }
    /**
     * Used by DragSwipeCallback: onItemMove receives the adapter positions of the dragged item and
     * its target, and onSwiped receives no position.
     */
    public interface OnItemDragCallback {
        void onSwiped();
        void onItemMove(int oldPosition, int newPosition);
    }
}
