/*
 * Feeds a ViewPager two SessionsFragment pages built once in the constructor, upcoming sessions at
 * position 0 and previous sessions at position 1, both returned by index from the shared list.
 */
package com.alvelor.therapist.Home.Sessions.adapters;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alvelor.therapist.Base.BaseFragment;
import com.alvelor.therapist.Home.Sessions.fragments.SessionsFragment;

import java.util.ArrayList;

public class MySessionsPagerAdapter extends FragmentPagerAdapter {

    public ArrayList<BaseFragment> fragments;

    public MySessionsPagerAdapter(FragmentManager fm) {
        super(fm);
        fragments = new ArrayList<>();

        fragments.add(new SessionsFragment().withSessionType(SessionsFragment.SessionType.UPCOMING));
        fragments.add(new SessionsFragment().withSessionType(SessionsFragment.SessionType.PREVIOUS));
    }

    @Override
    public BaseFragment getItem(int position) {
        // A position outside 0..1 throws IndexOutOfBoundsException from the list.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
