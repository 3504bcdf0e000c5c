/*
 * Gives a ViewPager one page per BaseFragment. It keeps the caller's list itself rather than a
 * copy, so the page count follows the list's current size.
 */
package com.melrirex.project628all.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melrirex.project628all.ui.base.BaseFragment;

import java.util.List;

/**
 * ViewPager adapter for the massage pages, in the order of the list.
 */
public class MassageAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> fragmentList;

    public MassageAdapter(FragmentManager fm, List<BaseFragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when the page's fragment is not already in the
        // FragmentManager.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
