/*
 * A ViewPager2 adapter whose pages are UIViewController instances added in order. The page count
 * is the list size, and createFragment returns the instance stored at that position instead of
 * building a new one.
 */
package com.fenlador.uikit.controller;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public final class ViewControllerPagerAdapter extends FragmentStateAdapter {

    public final ArrayList fragments = new ArrayList<>();

    public ViewControllerPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public final Fragment createFragment(int pos) {
        // The returned fragment is the same object that was added, so pages must be added before
        // the pager asks for their position.
        return (Fragment) this.fragments.get(pos);
    }

    public final void addFragment(UIViewController fragment) {
        this.fragments.add(fragment);
    }

    @Override
    public final int getItemCount() {
        return this.fragments.size();
    }

    public ViewControllerPagerAdapter(Fragment fragment) {
        super(fragment);
    }
}
