/*
 * Manages a stack of UIViewController fragments in its child fragment manager. The root is
 * supplied by withRoot and added to the back stack in onActivityCreated; after a state restore it
 * is recovered from the first back stack entry. doPushFragment hides the current top and adds the
 * new fragment under its back stack name. popFragment and popToRoot pop the stack but never remove
 * the root. Each push or pop also calls animateBottomBar when a bottom bar exists, showing or
 * hiding it for the incoming fragment. The back stack listener is registered only between onResume
 * and onPause.
 */
package com.fenlador.uikit.controller;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * 作为导航控制器的 Fragment
 */
public class UINavigationFragment extends UIViewController {

    public static final int DEFAULT_FLAGS = 0;

    /**
     * Attached to the child fragment manager in onResume and removed in onPause, so stack changes
     * while paused are not reported to it.
     */
    public final UINavigationBackStackListener backStackListener = new UINavigationBackStackListener(this);

    public NavigationContainerLayout containerView;

    /**
     * Set by withRoot before the fragment is attached, or recovered from the back stack after a
     * restore; otherwise it stays null.
     */
    @Nullable
    public UIViewController rootFragment;

    //Allow to set a callback, notify when pop root view controller.
    public OnPopRootViewControllerListener popRootListener;

    /**
     * Without a bottom bar this always returns false. Otherwise the bar shows for the root, and
     * for any other fragment unless that fragment asked to hide it when pushed.
     */
    public final boolean shouldShowBottomBar(UIViewController fragment) {
        if (!hasBottomBar()) {
            return false;
        }

        if (fragment == rootFragment) {
            return true;
        }

        if (!fragment.mHidesBottomBarWhenPushed) {
            return true;
        }

        return false;
    }

    /**
     * transit is passed on unchanged to the fragment that builds the bar animation.
     */
    public final void animateBottomBar(int transit, UIViewController prePoppingFragment, UIViewController pushingFragment, boolean animated) {
        View bottomBar = getBottomBar();
        if (bottomBar == null) {
            return;
        }

        // Stops any bar animation still running from an earlier push or pop before the new state
        // is decided.
        bottomBar.clearAnimation();

        View bottomBarVisible = getBottomBar();
        // The bar is shown only when it is not visible now and the incoming fragment wants it. The
        // incoming fragment supplies the enter animation.
        boolean showBottomBar = bottomBarVisible != null &&
                bottomBarVisible.getVisibility() != View.VISIBLE &&
                (pushingFragment == rootFragment || shouldShowBottomBar(pushingFragment));

        if (showBottomBar) {
            bottomBar.setVisibility(View.VISIBLE);
            Animation animation = pushingFragment.onCreateBottomBarAnimation(transit, true, animated);
            if (animation != null) {
                bottomBar.startAnimation(animation);
            }
        } else {
            View bottomBarVisible2 = getBottomBar();
            // The bar is hidden only when it is visible and the incoming fragment does not want
            // it. The outgoing fragment supplies the animation; with no animation the bar is set
            // to GONE at once.
            boolean hideBottomBar = bottomBarVisible2 != null &&
                    bottomBarVisible2.getVisibility() == View.VISIBLE &&
                    pushingFragment != rootFragment &&
                    !shouldShowBottomBar(pushingFragment);
            if (hideBottomBar) {
                Animation animation = prePoppingFragment.onCreateBottomBarAnimation(transit, false, animated);
                if (animation != null) {
                    animation.setAnimationListener(new ViewAnimationListener(this, bottomBar));
                    bottomBar.startAnimation(animation);
                } else {
                    bottomBar.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public final boolean dispatchChildBackPressed() {
        // A fragment that is not added has no child stack to consult.
        if (!isAdded()) {
            return false;
        }
        
        FragmentManager fragmentManager = getChildFragmentManager();
        int backCount = fragmentManager.getBackStackEntryCount();
        UIViewController topFragment = getTopFragment();
        // With only the root on the stack, the press is left for the caller. Otherwise the top
        // fragment gets the first chance; if it does not consume the press, the top is popped.
        // Either way the press counts as handled.
        if (backCount > 1 && topFragment != null) {
            boolean stillConsumed = topFragment.onBackPressed();
            if (!stillConsumed) {
                popFragment(true);
            }
            return true;
        }
        return false;
    }

    /**
     * 获取栈顶的 fragment
     */
    @Nullable
    public final UIViewController getTopFragment() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        List<Fragment> fragments = childFragmentManager.getFragments();
        // The top is the last entry of getFragments, and the cast expects every child to be a
        // UIViewController.
        if (fragments.size() < 1) {
            return null;
        }
        return (UIViewController) fragments.get(fragments.size() - 1);
    }

    public final synchronized boolean popFragment(boolean animated) {
        // 子 Fragment 退出时，需要知道要退出的子 Fragment
        FragmentManager childFragmentManager = getChildFragmentManager();
        int backCount = childFragmentManager.getBackStackEntryCount();

        UIViewController newTopFragment = null;
        if (backCount > 1) {
            // The new top is found by the name of the second-to-last back stack entry, used as a
            // tag. For example, with entries root, A and B (count 3), entry 1 is looked up and A
            // becomes the new top.
            FragmentManager.BackStackEntry backStackEntry = childFragmentManager.getBackStackEntryAt(backCount - 2);
            newTopFragment = (UIViewController) childFragmentManager.findFragmentByTag(backStackEntry.getName());
        }

        // No entry, or no fragment with that tag, is treated as popping the root. Nothing is
        // popped, popRootListener is notified, and false is returned.
        if (newTopFragment == null) {
            Log.e(UINavigationFragment.class.getSimpleName(), "popFragment: disallow popping the root fragment");
            if (popRootListener != null) {
                popRootListener.onPopRootViewController();
            }
            return false;
        };

        UIViewController prePoppingFragment = getTopFragment();
        if (prePoppingFragment == null) {
            return false;
        }

        // The animation flags are set before popBackStack so both fragments have them when the pop
        // runs.
        prePoppingFragment.setCloseExitAnimated(animated);
        newTopFragment.setCloseEnterAnimated(animated);

        childFragmentManager  = getChildFragmentManager();
        // The pop is scheduled rather than executed here, unlike a push, which executes pending
        // transactions at once.
        childFragmentManager.popBackStack();

        if (hasBottomBar()) {
            animateBottomBar(8194, prePoppingFragment, newTopFragment, animated);
        }
        return true;
    }

    public final void popToRoot() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        int backCount = childFragmentManager.getBackStackEntryCount();
        // Runs only when more than the root is on the stack and the root is known. Popping to the
        // root's back stack name with flag 0 keeps the root entry itself.
        if (backCount > 1 && rootFragment != null) {
            synchronized (this) {
                childFragmentManager = getChildFragmentManager();
                UIViewController prePoppingFragment = getTopFragment();
                if (prePoppingFragment != null && rootFragment != prePoppingFragment) {
                    rootFragment.setCloseEnterAnimated(true);
                    prePoppingFragment.setCloseExitAnimated(true);
                    
                    String rootTag = rootFragment.getBackStackName();
                    childFragmentManager.popBackStack(rootTag, 0);
                    if (hasBottomBar()) {
                        animateBottomBar(8194, prePoppingFragment, rootFragment, true);
                    }
                }
            }
        }
    }

    public final synchronized void doPushFragment(UIViewController pushingFragment) {

        // A push needs an attached fragment; otherwise the call is logged and ignored.
        if (getHost() == null) {
            Log.e("UINavigationFragment", "Fragment @" + this + " has not been attached to any host.");
            return;
        }

        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        UIViewController prePoppingFragment = getTopFragment();
        // A push needs an existing top fragment, so the root must already be on the stack.
        if (prePoppingFragment == null) {
            Log.e(UINavigationFragment.class.getSimpleName(), "current top view controller is null");
            return;
        }

        // The previous top is hidden, not removed, so it keeps its state and reappears when the
        // pushed fragment is popped.
        transaction.hide(prePoppingFragment);
        prePoppingFragment.setOpenExitAnimated(true);
        pushingFragment.setOpenEnterAnimated(true);

        // The tag and the back stack name are the same value; popFragment relies on this to find
        // the fragment beneath the top.
        transaction.add(containerView.getId(), pushingFragment, pushingFragment.getBackStackName());
        transaction.addToBackStack(pushingFragment.getBackStackName());
        transaction.commit();
        
        childFragmentManager = getChildFragmentManager();
        // Executed at once so the push is complete before the bottom bar is animated and before
        // this method returns.
        childFragmentManager.executePendingTransactions();

        if (hasBottomBar()) {
            animateBottomBar(FragmentTransaction.TRANSIT_FRAGMENT_OPEN, prePoppingFragment, pushingFragment, true);
        }
    }

    public static UINavigationFragment withRoot(UIViewController rootFragment) {
        UINavigationFragment navController = new UINavigationFragment();
        // The check is always true on a fresh instance. The root is marked as unable to go back
        // and is added to the stack only later, in onActivityCreated.
        if (navController.rootFragment == null) {
            navController.rootFragment = rootFragment;
            rootFragment.setCanBack(false);
        }
        return navController;
    }

    public void setOnPopRootViewControllerListener(OnPopRootViewControllerListener listener) {
        popRootListener = listener;
    }

    @Override
    public final boolean onBackPressed() {
        // Back is handled only when a child consumed it or a child was popped; otherwise false
        // lets the caller handle it.
        if (dispatchChildBackPressed()) {
            return true;
        }
        
        if (!isAttachedToNavigationFragment()) {
            return false;
        }
        
        return false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If the container is still held and attached elsewhere, it is detached from its old
        // parent and reused instead of being rebuilt.
        if (containerView != null && containerView.getParent() instanceof ViewGroup) {
            ((ViewGroup) containerView.getParent()).removeView(containerView);
            return containerView;
        }
        containerView = new NavigationContainerLayout(this, inflater.getContext());
        // The generated id gives child transactions a container to add fragments into.
        containerView.setId(View.generateViewId());
        return containerView;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // On a fresh start the root is added without an enter animation and committed at once.
        // After a restore, only the root reference is recovered, from back stack entry 0.
        if (savedInstanceState == null) {
            if (rootFragment != null) {
                rootFragment.setOpenEnterAnimated(false);
                FragmentManager childFragmentManager = getChildFragmentManager();
                FragmentTransaction transaction = childFragmentManager.beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                transaction.add(containerView.getId(), rootFragment, rootFragment.getViewControllerTag());
                transaction.addToBackStack(rootFragment.getBackStackName());
                transaction.commit();

                childFragmentManager = getChildFragmentManager();
                childFragmentManager.executePendingTransactions();
                // Once on the stack, the root is marked to keep the bottom bar.
                rootFragment.setHidesBottomBarWhenPushed(false);
            }
        } else {
            FragmentManager childFragmentManager = getChildFragmentManager();
            UIViewController restoredRoot = null;
            if (childFragmentManager.getBackStackEntryCount() > 0) {
                FragmentManager.BackStackEntry backStackEntry = childFragmentManager.getBackStackEntryAt(0);
                Fragment fragment = childFragmentManager.findFragmentByTag(backStackEntry.getName());
                if (fragment instanceof UIViewController) {
                    restoredRoot = (UIViewController) fragment;
                }
            }
            // Null if the stack is empty or entry 0's name does not resolve to a UIViewController.
            rootFragment = restoredRoot;
        }
    }

    @Override
    public final void onDestroyView() {
        // The container is dropped together with the view, so the next onCreateView builds a new
        // one.
        containerView = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public final void onPause() {
        super.onPause();
        FragmentManager childFragmentManager = getChildFragmentManager();
        childFragmentManager.removeOnBackStackChangedListener(backStackListener);
    }

    @Override
    public final void onResume() {
        super.onResume();
        FragmentManager childFragmentManager = getChildFragmentManager();
        childFragmentManager.addOnBackStackChangedListener(backStackListener);
    }

    //Push a view controller
    @Override
    public final synchronized void pushFragment(UIViewController fragment) {
        doPushFragment(fragment);
    }

    /**
     * Allow to set a callback, notify when pop root view controller.
     */
    public interface OnPopRootViewControllerListener {
        void onPopRootViewController();
    }
}
