/*
 * Adapts a content view for SmartRefreshLayout so pull-to-refresh and load-more work with nested
 * scrollers and optional pinned top and bottom views. initFixedViews finds the innermost
 * scrollable view as the scroll target and hooks AppBarLayout offsets inside a CoordinatorLayout.
 * It also wraps the content in a FrameLayout that holds the pinned views. During a gesture,
 * updateTouchTarget picks the scrollable child under the finger and hands the point to the
 * ScrollBoundaryChecker. canRefresh and canLoadMore consult that checker together with the flags
 * set through a(). applyFixedOffset shifts content and pinned views by the pull offset, and
 * startScroll followed by onAnimationUpdate scrolls the target in step with an animator.
 */
package refresh.fixed;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.engine.t;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshContent;
import com.scwang.smart.refresh.layout.kernel.R;
import com.scwang.smart.refresh.layout.listener.CoordinatorLayoutListener;

import java.util.LinkedList;

import scroll.ScrollBoundaryChecker;
import support.AppBarOffsetListener;
import support.ViewUtils;

public final class FixedRefreshContent implements RefreshContent, CoordinatorLayoutListener, ValueAnimator.AnimatorUpdateListener {

    /**
     * rootView always stays the constructor's view; contentWrapper becomes the FrameLayout once
     * pinned views exist; scrollTarget is whichever view actually scrolls.
     */
    public final View rootView;
    public View contentWrapper;
    public View scrollTarget;
    public View fixedTop;
    public View fixedBottom;
    /**
     * Holds the last animated value applied, so each animation frame scrolls only by the change
     * since the previous one.
     */
    public int lastScrollY = 0;
    /**
     * 滚动边界决策器
     * 可以判断视图是否滚动到边界（顶部和底部）
     */
    public ScrollBoundaryChecker boundaryDecider;
    public boolean enableRefresh = true;
    public boolean enableLoadMore = true;

    public FixedRefreshContent(View contentView) {
        scrollTarget = contentView;
        rootView = contentView;
        contentWrapper = contentView;
        boundaryDecider = new ScrollBoundaryChecker();
    }

    /**
     * Walks children from last to first, so the topmost drawn child wins. A hit ViewPager or
     * non-scrollable child is searched recursively, which falls back to def if nothing inside is
     * hit. A hit scrollable child is returned directly, and a miss on every child returns def.
     */
    public static View findTouchTarget(View view, PointF pf, View def) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = ((ViewGroup) view);
            int childCount = viewGroup.getChildCount();
            PointF ptRef = new PointF();
            while (childCount > 0) {
                View child = viewGroup.getChildAt(--childCount);
                if (ViewUtils.isTouchPointInView(viewGroup, child, pf.x, pf.y, ptRef)) {
                    if (child instanceof ViewPager || !ViewUtils.isScrollableView(child)) {
                        // Shifts the point into the child's coordinates using ptRef as filled by
                        // isTouchPointInView, then restores it after the recursion, leaving the
                        // caller's point unchanged.
                        pf.offset(ptRef.x, ptRef.y);

                        child = findTouchTarget(child, pf, def);

                        pf.offset(-ptRef.x, -ptRef.y);
                    }
                    return child;
                }
            }
        }
        return def;
    }

    @Override
    public void a(boolean enableRefresh, boolean enableLoadMore) {
        this.enableRefresh = enableRefresh;
        this.enableLoadMore = enableLoadMore;
    }

    public boolean canRefresh() {
        return this.enableRefresh && this.boundaryDecider.canRefresh(contentWrapper);
    }

    public boolean canLoadMore() {
        return this.enableLoadMore && this.boundaryDecider.canLoadMore(contentWrapper);
    }

    /**
     * A positive offset goes to the view with id dependId and a negative one to dependDir; a view
     * on the other side is reset only if still displaced that way.
     */
    public void applyFixedOffset(int offset, int dependId, int dependDir) {
        View view;
        boolean translateMoved = false;

        if (dependId != View.NO_ID) {
            view = this.rootView.findViewById(dependId);
            if (view != null) {
                if (offset > 0) {
                    view.setTranslationY(offset);
                    translateMoved = true;
                } else if (view.getTranslationY() > 0) {
                    view.setTranslationY(0);
                }
            }
        }

        if (dependDir != View.NO_ID) {
            view = this.rootView.findViewById(dependDir);
            if (view != null) {
                if (offset < 0) {
                    view.setTranslationY(offset);
                    translateMoved = true;
                } else if (view.getTranslationY() < 0) {
                    view.setTranslationY(0);
                }
            }
        }

        // If a dependent view absorbed the offset the root stays at 0, otherwise the root moves.
        // For example, -80 with no dependent views moves the root and fixedBottom to -80 and
        // leaves fixedTop at 0.
        if (translateMoved) {
            this.rootView.setTranslationY(0);
        } else {
            this.rootView.setTranslationY(offset);
        }

        if (this.fixedTop != null) {
            this.fixedTop.setTranslationY(Math.max(0, offset));
        }
        if (this.fixedBottom != null) {
            this.fixedBottom.setTranslationY(Math.min(0, offset));
        }

    }

    public void updateTouchTarget(MotionEvent event) {
        PointF pf = new PointF(event.getX(), event.getY());
        // Converts event coordinates into contentWrapper space before hit-testing.
        pf.offset(-contentWrapper.getLeft(), -contentWrapper.getTop());
        // A new search runs only while the target is a nested view; once it equals the wrapper it
        // stays so. The checker gets the point only for a nested target and null otherwise.
        if (this.scrollTarget != this.contentWrapper) {
            this.scrollTarget = findTouchTarget(contentWrapper, pf, this.scrollTarget);
        }
        if (this.scrollTarget == this.contentWrapper) {
            this.boundaryDecider.actionPoint = null;
        } else {
            this.boundaryDecider.actionPoint = pf;
        }
    }

    public FixedRefreshContent startScroll(int startY) {
        // Returns null for no target, zero distance, or a direction the target cannot scroll.
        // Negative startY needs canScrollVertically(1) and positive needs -1, e.g. 50 on a list
        // already at its top gives null. Otherwise startY becomes the baseline and this object is
        // returned to listen to the animator.
        if (this.scrollTarget == null || startY == 0
                || (startY < 0 && !this.scrollTarget.canScrollVertically(1))
                || (startY > 0 && !this.scrollTarget.canScrollVertically(-1))
        ) {
            return null;
        }
        this.lastScrollY = startY;
        return this;
    }

    public void clearTouchPoint() {
        this.boundaryDecider.touchPoint = null;
    }

    public void initFixedViews(t holder, View top, View bottom) {
        //<editor-fold desc="find scroll view">
        View scrollView = this.contentWrapper;
        View scrollBoundary = null;
        @SuppressWarnings("ConstantConditions")
        boolean preEditMode = scrollView.isInEditMode();
        // Repeats while the found view is a nested-scrolling parent that is not also a child, such
        // as a CoordinatorLayout, so the search goes one level deeper each pass.
        while (scrollBoundary == null || (scrollBoundary instanceof NestedScrollingParent && !(scrollBoundary instanceof NestedScrollingChild))) {
            boolean first = scrollBoundary == null;
            View bestFocusChild = null;
            View eachChild = scrollView;
            LinkedList<View> childrenLinked = new LinkedList<>();
            childrenLinked.add(eachChild);
            while (childrenLinked.size() > 0 && bestFocusChild == null) {
                eachChild = childrenLinked.poll();
                // Breadth-first search for the nearest scrollable view. Only the first pass may
                // accept the starting view itself; later passes skip it so they look inside.
                if (eachChild != null && (first || eachChild != scrollView) && ViewUtils.isScrollableView(eachChild)) {
                    bestFocusChild = eachChild;
                } else {
                    if (eachChild instanceof ViewGroup) {
                        ViewGroup vp = (ViewGroup) eachChild;
                        for (int i = 0; i < vp.getChildCount(); i++) {
                            childrenLinked.add(vp.getChildAt(i));
                        }
                    }
                }
            }
            if (bestFocusChild == null) {
                bestFocusChild = scrollView;
            }
            // No deeper scrollable view was found, so the search returned the same view and the
            // loop ends.
            if (bestFocusChild == scrollBoundary) {
                break;
            } else {
                scrollBoundary = bestFocusChild;
                scrollView = bestFocusChild;
            }

            try {
                // Outside edit mode, a CoordinatorLayout turns off nested scrolling on the refresh
                // layout and registers an offset listener on each AppBarLayout child. Any error is
                // printed and the search goes on.
                if (!preEditMode && scrollView instanceof CoordinatorLayout) {
                    ((SmartRefreshLayout) holder.b).setNestedScrollingEnabled(false);
                    ViewGroup vp = (ViewGroup) scrollView;
                    int index = vp.getChildCount();
                    while (--index >= 0) {
                        View title = vp.getChildAt(index);
                        if (title instanceof AppBarLayout) {
                            ((AppBarLayout) title).addOnOffsetChangedListener(new AppBarOffsetListener(this));
                        }
                    }
                }
            } catch (Throwable ignored) {
                ignored.printStackTrace();
            }
        }
        if (scrollBoundary != null) {
            this.scrollTarget = scrollBoundary;
        }
        //</editor-fold>

        //<editor-fold desc="fixed top and fixed bottom">
        if (top != null || bottom != null) {
            this.fixedTop = top;
            this.fixedBottom = bottom;
            // The new FrameLayout takes the content's former index in the refresh layout, with the
            // content filling it at index 0.
            ViewGroup group = new FrameLayout(this.contentWrapper.getContext());
            ViewGroup parent = ((SmartRefreshLayout) holder.b).getLayout();
            int index = parent.indexOfChild(this.contentWrapper);
            parent = ((SmartRefreshLayout) holder.b).getLayout();
            parent.removeView(this.contentWrapper);
            group.addView(this.contentWrapper, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ViewGroup.LayoutParams lpOld = this.contentWrapper.getLayoutParams();
            parent.addView(group, index, lpOld);
            this.contentWrapper = group;

            // The top view moves into the frame above the content, and a Space of its measured
            // height keeps its old place in the original parent.
            if (top != null) {
                top.setTag(R.id.srl_tag, "fixed-top");
                ViewGroup.LayoutParams lpTop = top.getLayoutParams();
                ViewGroup tp = (ViewGroup) top.getParent();
                index = tp.indexOfChild(top);
                tp.removeView(top);
                //noinspection ConstantConditions
                lpTop.height = ViewUtils.measureViewHeight(top);
                tp.addView(new Space(this.contentWrapper.getContext()), index, lpTop);
                group.addView(top, 1, lpTop);
            }
            if (bottom != null) {
                bottom.setTag(R.id.srl_tag, "fixed-bottom");
                ViewGroup.LayoutParams lpBottom = bottom.getLayoutParams();
                ViewGroup bp = (ViewGroup) bottom.getParent();
                index = bp.indexOfChild(bottom);
                bp.removeView(bottom);
                // Copied before the height is overwritten, so the frame keeps the bottom view's
                // original size spec while its gravity is set to BOTTOM.
                FrameLayout.LayoutParams lpFrame = new FrameLayout.LayoutParams(lpBottom);
                //noinspection ConstantConditions
                lpBottom.height = ViewUtils.measureViewHeight(bottom);
                bp.addView(new Space(this.contentWrapper.getContext()), index, lpBottom);
                lpFrame.gravity = Gravity.BOTTOM;
                // Index 1 puts the view above the content; when both views exist, the bottom one
                // pushes the top one to index 2.
                group.addView(bottom, 1, lpFrame);
            }
        }
        //</editor-fold>
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int sy = (Integer) animation.getAnimatedValue();
        try {
            // The animator gives absolute values, so only the difference is scrolled, scaled by
            // the target's scaleY. For example, last 50 and value 30 at scale 1 scroll by -20.
            int dy = (int) ((sy - this.lastScrollY) * scrollTarget.getScaleY());
            if (this.scrollTarget instanceof AbsListView) {
                ((AbsListView) this.scrollTarget).scrollListBy(dy);
            } else {
                this.scrollTarget.scrollBy(0, dy);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Updated even after an error, so the next frame does not replay the same delta.
        this.lastScrollY = sy;
    }
}
