/*
 * A Fragment base class that tracks when its page appears and disappears, finds the
 * UINavigationFragment above it by walking parent fragments, and builds horizontal slide and fade
 * transitions. onResume, onPause and onHiddenChanged switch mViewAppeared through onViewAppeared
 * and onViewDisappeared, which subclasses override. Hide changes are passed on to child fragments.
 * The four per-direction animation flags are read by onCreateAnimation, onCreateBottomBarAnimation
 * and onViewAppeared, which delays afterViewAppeared by the transition length while an enter
 * animation is on. Back handling ends in finish, which pops either the navigation parent or the
 * parent fragment manager's back stack. Results travel through the fragment manager result API
 * under a request key.
 */
package com.fenlador.uikit.controller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;
import androidx.fragment.app.FragmentTransaction;

import com.fenlador.uikit.R;

import statusbar.StatusBarConfig;
import app.logging.StringUtils;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * ViewController基础页，类似于ios的控制器。用于托管各个AndroidView和内部的子页面..
 */
public class UIViewController extends Fragment {

    private static final String TAG = "UIFragment";

    /**
     * 当前VC是否在屏幕上显示的状态
     */
    protected boolean mViewAppeared = false;
    /**
     * Stays true until the first onViewAppeared calls onViewAppearFirstly. onDestroyView sets it
     * back to true, so a recreated view gets the first-appearance callback again.
     */
    protected boolean mAppearedFirstly = true;

    /**
     * Copied to the navigation bar in onNavigationBarCreated and again by setCanBack.
     */
    protected boolean canBack = true;

    protected boolean mHidesBottomBarWhenPushed = true;

    /**
     * Held weakly so this page does not keep the bar alive. It is null until setupBottomBar, and
     * get() can return null later, so readers check it first.
     */
    protected WeakReference<IBottomNavigationBar> bottomBarWeak;

    /**
     * 导航控制器引用，当VC放在导航控制器中后，才持有该变量
     */
    protected UINavigationFragment mNavigationController;
    /**
     * Looked up by id in onViewCreated. It stays null when the layout has no such view, and every
     * method that uses it checks for null.
     */
    @Nullable
    protected UINavigationBar mNavigationBar;

    /**
     * 给自身设置一个唯一的回退栈名字
     */
    protected String mBackStackName;

    public static final int NO_FLAGS = 0b0000_0000_0000_0000_0000_0000_0000_0000;

    /**
     * Set by setFragmentResultListener. While it is null, getRequestKey falls back to the class's
     * simple name.
     */
    protected String mRequestKey;

    public static UIViewController getFragmentFromView(@NonNull View view) {
        // Reads the fragment stored on the view under the AndroidX fragment container tag. It
        // returns null when the view has no such tag.
        return (UIViewController) view.getTag(androidx.fragment.R.id.fragment_container_view_tag);
    }

    /**
     * 从此页面添加一个子Fragment
     *
     * @param child       添加的子Fragment
     * @param containerID 添加到哪个容器内
     */
    public void addChild(UIViewController child, @IdRes int containerID) {
        // A null child is ignored, and no transaction is started.
        if (child == null) {
            return;
        }
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(containerID, child);
        // Committing now makes the child exist as soon as this method returns. Allowing state loss
        // means the commit does not throw after the state has been saved.
        transaction.commitNowAllowingStateLoss();
    }

    /**
     * 将返回事件转发给子Fragment
     *
     * @return 如果有子Fragment处理了返回，则返回{@code true}
     */
    public boolean dispatchChildBackPressed() {
        // Only the fragment at the top of the child back stack is asked. If that stack is empty,
        // or its top is not a UIViewController, the result is false.
        UIViewController fragment = getTopChildViewController(getChildFragmentManager());
        if (fragment != null) {
            return fragment.onBackPressed();
        }
        return false;
    }

    /**
     * Every child fragment is told, whatever its own state. UIViewController children then update
     * their own appear state and pass the change on to their children.
     */
    public void dispatchChildHidden(boolean hidden) {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            fragment.onHiddenChanged(hidden);
        }
    }

    /**
     * 返回此页面
     */
    public boolean finish() {
        // Uses the animated form of finish.
        return finish(false);
    }

    @SuppressLint("DefaultLocale")
    public String getBackStackName() {
        if (mBackStackName == null) {
            // The name is built once and cached, for example "DetailController:42".
            // View.generateViewId keeps it unique among pages of the same class in this process.
            mBackStackName = String.format("%s:%d", this.getClass().getSimpleName(), View.generateViewId());
        }
        return mBackStackName;
    }

    @Nullable
    public View getBottomBar() {
        IBottomNavigationBar bottomBar = bottomBarWeak != null ? bottomBarWeak.get() : null;
        if (bottomBar != null) {
            return bottomBar.getContentView();
        }
        return null;
    }

    public int getBottomBarHeight() {
        if (hasBottomBar()) {
            // Returns 0 when no bar is set or the bar has been collected.
            return bottomBarWeak.get().getContentHeight();
        }
        return 0;
    }

    private Animation dummyAnimation = null;

    public Animation getDummyAnimation() {
        if (dummyAnimation == null) {
            // Alpha from 1 to 1 leaves the view unchanged but keeps it on screen for the full
            // transition length.
            dummyAnimation = new AlphaAnimation(1f, 1f);
            dummyAnimation.setDuration(ANIM_DUR);
        }
        return dummyAnimation;
    }

    @Nullable
    public UINavigationFragment getNavigationController() {
        // When the parent is a UINavigationFragment, it is cached. When the parent is a
        // UIViewController, the lookup goes up the chain without caching. Any other parent, or no
        // parent, gives null.
        if (mNavigationController == null) {
            Fragment parent = getParentFragment();
            if (parent instanceof UINavigationFragment) {
                mNavigationController = (UINavigationFragment) parent;
            } else if (parent instanceof UIViewController) {
                return ((UIViewController) parent).getNavigationController();
            }
        }
        return mNavigationController;
    }

    public String getRequestKey() {
        return mRequestKey != null ? mRequestKey : this.getClass().getSimpleName();
    }

    @Nullable
    public UIViewController getTopChildViewController(@NonNull FragmentManager fm) {
        // Finds the top entry's fragment by using the entry name as a fragment tag. This works
        // only for fragments added with a tag equal to their back stack name.
        int count = fm.getBackStackEntryCount();
        if (count > 0) {
            FragmentManager.BackStackEntry lastEntry = fm.getBackStackEntryAt(count - 1);
            Fragment fragment = fm.findFragmentByTag(lastEntry.getName());
            if (fragment instanceof UIViewController) {
                return (UIViewController) fragment;
            }
        }
        return null;
    }

    public String getViewControllerTag() {
        return getBackStackName();
    }

    public boolean hasBottomBar() {
        return bottomBarWeak != null && bottomBarWeak.get() != null;
    }

    public boolean hasRequestListener() {
        return StringUtils.isNotEmpty(mRequestKey);
    }

    public boolean isActivityEnable() {
        Activity activity = getActivity();
        // False once the activity is gone, finishing or destroyed.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public boolean isAttachedToNavigationFragment() {
        return getNavigationController() != null;
    }

    public boolean isCanBack() {
        return canBack;
    }

    public boolean isDefaultAnimEnable() {
        return mDefaultAnimEnable;
    }

    /**
     * 在{@link Fragment#isVisible()}的基础上，同时判断父页面是否可见
     *
     * @return 一个bool值
     */
    public boolean isFragmentVisible() {
        // Recursive: the page counts as visible only if it is visible and so is every ancestor up
        // the chain.
        return isParentVisible() && isVisible();
    }

    public boolean isHidesBottomBarWhenPushed() {
        return mHidesBottomBarWhenPushed;
    }

    public boolean isParentVisible() {
        Fragment parentFragment = getParentFragment();
        // A page with no parent fragment counts its parent as visible.
        boolean parentVisible = true;
        if (parentFragment != null) {
            if (parentFragment instanceof UIViewController) {
                parentVisible = ((UIViewController) parentFragment).isFragmentVisible();
            } else {
                parentVisible = parentFragment.isVisible();
            }
        }
        return parentVisible;
    }

    public boolean isViewAppeared() {
        return mViewAppeared;
    }

    public void notifyFragmentResult(@NonNull Bundle result) {
        // Uses the stored request key, or the class's simple name when none is set.
        notifyFragmentResult(getRequestKey(), result);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    /**
     * 处理返回事件
     *
     * @return 是否处理了返回事件
     */
    public boolean onBackPressed() {
        return finish();
    }

    /**
     * 处理实际转场动画。
     *
     * @see Fragment#onCreateAnimation(int, boolean, int)
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // While the parent is being removed, an exiting child gets the blank animation. It then
        // stays in place as the parent animates out, instead of sliding on its own.
        if (!enter && (getParentFragment() != null && getParentFragment().isRemoving())) {
            // 父页面正在被移除时，使用空动画
            return getDummyAnimation();
        } else if (mDefaultAnimEnable) {
            // For an open transition, a real animation is used only when the flag for its
            // direction is on. Otherwise the page gets the blank animation and both open flags are
            // reset to true. A disabled animation is therefore skipped once. For example,
            // setOpenEnterAnimated(false) before a push gives a blank enter, and the next push
            // animates again.
            if (transit == FragmentTransaction.TRANSIT_FRAGMENT_OPEN) {
                if (enter) {
                    if (mOpenEnterAnimated) {
                        return onCreateOpenEnterAnimation();
                    }
                } else if (mOpenExitAnimated) {
                    return onCreateOpenExitAnimation();
                }
                mOpenEnterAnimated = true;
                mOpenExitAnimated = true;
                return getDummyAnimation();
            } else if (transit == FragmentTransaction.TRANSIT_FRAGMENT_CLOSE) {
                if (enter) {
                    if (mCloseEnterAnimated) {
                        return onCreateCloseEnterAnimation();
                    }
                } else if (mCloseExitAnimated) {
                    return onCreateCloseExitAnimation();
                }
                // The same one-time reset as for open, applied to the close flags.
                mCloseEnterAnimated = true;
                mCloseExitAnimated = true;
                return getDummyAnimation();
            }
        }

        // Reached when default animations are off or the transit is neither open nor close.
        // Fragment's own handling then applies.
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Nullable
    public Animation onCreateBottomBarAnimation(int transit, boolean enter, boolean animated) {
        // Chooses the same way as onCreateAnimation but never resets the flags. It returns null
        // when default animations are off, animated is false, or the transit is neither open nor
        // close.
        Animation anim = null;
        if (mDefaultAnimEnable && animated) {
            if (transit == FragmentTransaction.TRANSIT_FRAGMENT_OPEN) {
                if (enter && mOpenEnterAnimated) {
                    anim = onCreateOpenEnterAnimation();
                } else if (!enter && mOpenExitAnimated) {
                    anim = onCreateOpenExitAnimation();
                } else {
                    anim = getDummyAnimation();
                }
            } else if (transit == FragmentTransaction.TRANSIT_FRAGMENT_CLOSE) {
                if (enter && mCloseEnterAnimated) {
                    anim = onCreateCloseEnterAnimation();
                } else if (!enter && mCloseExitAnimated) {
                    anim = onCreateCloseExitAnimation();
                } else {
                    anim = getDummyAnimation();
                }
            }
        }
        return anim;
    }

    /**
     * Shared by every transition and by the blank animation. onViewAppeared also uses it as the
     * delay, in milliseconds.
     */
    protected final int ANIM_DUR = 300;
    protected final float ANIM_ALPHA_MIN = 0.95f;
    protected final Interpolator DECELERATE_CUBIC = new DecelerateInterpolator(1.5f);

    /**
     * create close enter animation that appears when page goes from exit screen
     * to enter screen in a pop action
     */
    public Animation onCreateCloseEnterAnimation() {
        // Positions are fractions of the parent's width. This page slides in from one full width
        // to the left (-1 to 0) and fades from 0.95 to 1.
        return makeOpenCloseAnimation(-1, 0, ANIM_ALPHA_MIN, 1.0f);
    }

    /**
     * create close exit animation that appears when page goes from enter screen
     * to exit screen in a pop action
     */
    public Animation onCreateCloseExitAnimation() {
        // Slides out to the right by one full width (0 to 1) and fades to 0.95.
        return makeOpenCloseAnimation(0, 1, 1.0f, ANIM_ALPHA_MIN);
    }

    /**
     * create open enter animation that appears when page goes from exit screen
     * to enter screen in a push action
     */
    public Animation onCreateOpenEnterAnimation() {
        // Slides in from one full width to the right (1 to 0), the mirror of the close enter
        // animation.
        return makeOpenCloseAnimation(1, 0, ANIM_ALPHA_MIN, 1.0f);
    }

    /**
     * create open exit animation that appears when page goes from enter screen
     * to exit screen in a push action
     */
    public Animation onCreateOpenExitAnimation() {
        // Slides out to the left (0 to -1) as the new page comes in from the right.
        return makeOpenCloseAnimation(0, -1, 1.0f, ANIM_ALPHA_MIN);
    }

    public Animation makeOpenCloseAnimation(float startX, float endX, float startA, float endA) {
        // false keeps each child's own interpolator. Both children get the same one anyway, so the
        // slide and the fade stay in step.
        AnimationSet mAnimationSet = new AnimationSet(false);

        // Both Y values are 0, so the movement is horizontal only.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, startX, Animation.RELATIVE_TO_PARENT,
                endX, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT,
                0.0f);
        animation.setDuration(ANIM_DUR);
        animation.setInterpolator(DECELERATE_CUBIC);
        mAnimationSet.addAnimation(animation);

        AlphaAnimation animation2 = new AlphaAnimation(startA, endA);
        animation2.setDuration(ANIM_DUR);
        animation2.setInterpolator(DECELERATE_CUBIC);
        mAnimationSet.addAnimation(animation2);

        return mAnimationSet;
    }

    /**
     * 当Fragment创建的View被销毁的时候，这里进行一些标记，
     * 以便被重用的View在下次{@link #onViewCreated(View, Bundle)}时重新执行生命周期。
     */
    @Override
    public void onDestroyView() {
        // Lets the next view of this fragment trigger onViewAppearFirstly again.
        mAppearedFirstly = true;
        super.onDestroyView();
    }

    /**
     * 为避免因Hide/Show导致的生命周期的重复执行，增加一些保护措施
     *
     * @param hidden 当前是否被隐藏
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A hide counts as disappearing only if the page was shown. A show counts only when the
        // page is resumed and not already shown, so it does not repeat what onResume reported.
        if (hidden) {
            if (mViewAppeared) {
                onViewDisappeared();
            }
        } else if (isResumed()) {
            // 处于恢复状态，但之前没有显示，于是尝试显示
            if (!mViewAppeared) {
                onViewAppeared();
            }
        }
        // Runs on both hide and show, after this page's own state is updated.
        dispatchChildHidden(hidden);
    }

    /**
     * 当导航控制器要处理返回的时候，被调用。
     */
    public void onNavigationBackPressed() {
        if (isAttachedToNavigationFragment()) {
            // The pop is animated. Without a navigation controller, finish decides how to pop.
            requireNavigationFragment().popFragment(true);
        } else {
            finish();
        }
    }

    /**
     * 导航条创建完成的时候被调用。<br/>
     * 主要用于：<br/>
     * - 设置{@link UINavigationBar#setFillStatusBar}  填充状态栏<br/>
     * - 设置{@link UINavigationBar#setCanBack(boolean)}  左侧的按钮 <br/>
     * - 覆盖{@link UINavigationBar#setOnBackClickListener}  左侧按钮的点击事件
     *
     * @param navigationBar 传入当前页面的导航条
     */
    public void onNavigationBarCreated(@NonNull UINavigationBar navigationBar) {
        navigationBar.setFillStatusBar(StatusBarConfig.fillStatusBar);
        navigationBar.setCanBack(isCanBack());
        // The back button goes through onNavigationBackPressed, so a subclass that overrides it
        // changes both the button and navigation-driven back.
        navigationBar.setOnBackClickListener(v -> onNavigationBackPressed());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Guarded so onViewDisappeared runs only once per appearance.
        if (mViewAppeared) {
            onViewDisappeared();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pages that are resumed but hidden, or whose ancestors are hidden, do not appear here.
        // They appear later through onHiddenChanged(false).
        if (!mViewAppeared && isFragmentVisible()) {
            onViewAppeared();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 添加全局布局监听
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewAppearedListener(this));

        mNavigationBar = view.findViewById(R.id.ui_navigation_bar_id);
        if (mNavigationBar != null) {
            onNavigationBarCreated(mNavigationBar);
        }
    }

    /**
     * 第一次显示的时候，会被调用
     */
    public void onViewAppearFirstly() {
    }

    /**
     * 一键式统一处理当前页面可见时，需要执行的操作
     */
    public void onViewAppeared() {
        mViewAppeared = true;
        // Either enter flag on means a transition may be running, so afterViewAppeared is posted
        // for ANIM_DUR ms later. requireView throws if no view exists.
        if (mCloseEnterAnimated || mOpenEnterAnimated) {
            // 等待转场动画结束后再回调
            View view = requireView();
            view.postDelayed(this::afterViewAppeared, ANIM_DUR);
        } else {
            // 没有动画的情况下，直接显示
            afterViewAppeared();
        }
        // The first-appearance callback runs at once, even when afterViewAppeared is delayed.
        if (mAppearedFirstly) {
            // 当onViewCreated()执行时，第一次显示页面
            onViewAppearFirstly();
            mAppearedFirstly = false;
        }
    }

    /**
     * 当页面显示后，可以处理耗时任务时，被调用。此时已经没有动画执行中。
     */
    public void afterViewAppeared() {
    }

    /**
     * 一键式统一处理当前页面不可见时，需要执行的操作
     */
    public void onViewDisappeared() {
        mViewAppeared = false;
    }

    public void post(Runnable runnable) {
        // Without a view, the runnable is dropped without running.
        View view = getView();
        if (view != null) {
            view.post(runnable);
        }
    }

    public void postDelay(long delayTime, Runnable runnable) {
        View view = getView();
        // Same rule as post: no view means the runnable never runs.
        if (view == null) {
            return;
        }
        view.postDelayed(runnable, delayTime);
    }

    /**
     * 将一个UIViewController推入当前导航栈。
     *
     * @param viewController UIViewController实例
     */
    public void pushFragment(UIViewController viewController) {
        // Without a navigation controller, the push does nothing.
        if (isAttachedToNavigationFragment()) {
            requireNavigationFragment().pushFragment(viewController);
        }
    }

    public View requireBottomBar() {
        // Requires hasBottomBar() to be true. Otherwise bottomBarWeak or the value it returns is
        // null.
        return bottomBarWeak.get().getContentView();
    }

    @NonNull
    public UINavigationFragment requireNavigationFragment() {
        // Walks up the same way as getNavigationController. It throws IllegalStateException
        // instead of returning null when the chain reaches a parent of another type or no parent
        // at all.
        if (mNavigationController == null) {
            Fragment fragment = getParentFragment();
            if (fragment instanceof UINavigationFragment) {
                mNavigationController = (UINavigationFragment) fragment;
            } else if (fragment instanceof UIViewController) {
                return ((UIViewController) fragment).requireNavigationFragment();
            } else {
                throw new IllegalStateException("UIViewController " + this
                        + " is not attached to a navigation controller.");
            }
        }
        return mNavigationController;
    }

    public void runOnUiThread(Runnable runnable) {
        Activity activity = getActivity();
        // Skipped when the activity is missing or finishing. Otherwise Activity.runOnUiThread runs
        // it at once on the UI thread, or posts it from other threads.
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(runnable);
        }
    }

    public void setCanBack(boolean canBack) {
        this.canBack = canBack;
        // Takes effect at once on a bar that already exists. A bar created later reads canBack in
        // onNavigationBarCreated.
        if (mNavigationBar != null) {
            mNavigationBar.setCanBack(canBack);
        }
    }

    /**
     * Each flag is true by default. onCreateAnimation sets it back to true after skipping one
     * animation for it.
     */
    protected boolean mCloseEnterAnimated = true;
    protected boolean mCloseExitAnimated = true;
    protected boolean mOpenEnterAnimated = true;
    protected boolean mOpenExitAnimated = true;
    /**
     * When false, onCreateAnimation uses Fragment's own handling, and onCreateBottomBarAnimation
     * returns null.
     */
    protected boolean mDefaultAnimEnable = true;

    public void setCloseEnterAnimated(boolean closeEnterAnimated) {
        mCloseEnterAnimated = closeEnterAnimated;
    }

    public void setCloseExitAnimated(boolean closeExitAnimated) {
        mCloseExitAnimated = closeExitAnimated;
    }

    public void setDefaultAnimEnable(boolean defaultAnimEnable) {
        mDefaultAnimEnable = defaultAnimEnable;
    }

    /**
     * 为指定的{@link Fragment}设置一个返回监听。
     *
     * @param fragment 包含返回逻辑的子Fragment
     * @param listener 监听子Fragment的返回值
     */
    public void setFragmentResultListener(@NonNull Fragment fragment, @NonNull FragmentResultListener listener) {
        // The key is this class's simple name, the same fallback getRequestKey uses, so a plain
        // notifyFragmentResult in the child reaches this listener.
        setFragmentResultListener(fragment, this.getClass().getSimpleName(), listener);
    }

    public void setHidesBottomBarWhenPushed(boolean hidesBottomBarWhenPushed) {
        mHidesBottomBarWhenPushed = hidesBottomBarWhenPushed;
    }

    /**
     * 设置当前Fragment的标题，当NavigationBar存在时，设置才有效
     *
     * @param title 填入标题文字
     */
    public void setNavigationTitle(CharSequence title) {
        if (mNavigationBar != null) {
            mNavigationBar.setTitle(title);
        }
    }

    public void setOpenEnterAnimated(boolean openEnterAnimated) {
        mOpenEnterAnimated = openEnterAnimated;
    }

    public void setOpenExitAnimated(boolean openExitAnimated) {
        mOpenExitAnimated = openExitAnimated;
    }

    public void setupBottomBar(@NonNull IBottomNavigationBar bottomBar) {
        // Only the first call counts. Later calls keep the original bar, even if it has been
        // collected.
        if (bottomBarWeak == null) {
            bottomBarWeak = new WeakReference<>(bottomBar);
        }
    }

    /**
     * 返回此页面
     *
     * @param immediate 是否立即返回（不带动画）
     * @return <li>{@code true} 成功返回</li>
     * <li>{@code false} 返回时，已经没有页面可以返回了</li>
     */
    public boolean finish(boolean immediate) {
        // Inside a navigation controller, the controller pops this page, with animation unless
        // immediate is set.
        if (getParentFragment() instanceof UINavigationFragment) {
            return ((UINavigationFragment) getParentFragment()).popFragment(!immediate);
        }
        // A fragment that is not added has no parent manager to pop, so the result is false.
        if (!isAdded()) {
            return false;
        }

        FragmentManager fm = getParentFragmentManager();
        // Equivalent to having at least one entry. With an empty back stack, nothing is popped and
        // the result is false.
        if (fm.getBackStackEntryCount() - 1 >= 0) {
            if (immediate) {
                // The immediate pop returns whether anything was popped. The queued pop reports
                // true once it has been scheduled.
                return fm.popBackStackImmediate();
            } else {
                fm.popBackStack();
            }
            return true;
        }
        return false;
    }

    public void notifyFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
        FragmentManager fm = getParentFragmentManager();
        // Delivered through the parent manager, which is where setFragmentResultListener registers
        // listeners.
        fm.setFragmentResult(requestKey, result);
    }

    public void setFragmentResultListener(@NonNull Fragment fragment,
                                          @NonNull String requestKey,
                                          @NonNull FragmentResultListener listener) {
        // Storing the key makes hasRequestListener and getRequestKey reflect it.
        mRequestKey = requestKey;
        FragmentManager fm = fragment.getParentFragmentManager();
        // The fragment is passed as the lifecycle owner, and the listener is registered on its
        // parent manager.
        fm.setFragmentResultListener(mRequestKey, fragment, listener);
    }
}
