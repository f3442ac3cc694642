package com.microsoft.clarity.z4;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alvelor.therapist.Base.BaseFragment;
import com.alvelor.therapist.Home.Sessions.fragments.SessionsFragment;

import java.util.ArrayList;

/**
 * Holds two SessionsFragment pages. Position 0 shows upcoming sessions and position 1 shows
 * previous ones.
 */
public class a_2 extends FragmentPagerAdapter {

    public ArrayList<BaseFragment> a;

    public a_2(FragmentManager fm) {
        super(fm);
        a = new ArrayList<>();

        a.add(new SessionsFragment().withSessionType(SessionsFragment.SessionType.UPCOMING));
        a.add(new SessionsFragment().withSessionType(SessionsFragment.SessionType.PREVIOUS));
    }

    @Override
    public BaseFragment getItem(int position) {
        // Returns the same instance on every call. Only positions 0 and 1 are valid.
        return a.get(position);
    }

    @Override
    public int getCount() {
        return a.size();
    }
}
