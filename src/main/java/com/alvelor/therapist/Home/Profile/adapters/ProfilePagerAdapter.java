/*
 * Supplies a fixed set of four profile pages to a ViewPager, creating every fragment instance once
 * in the constructor and handing them back by index. getItem and getCount both read the same list,
 * so valid positions run from 0 to 3.
 */
package com.alvelor.therapist.Home.Profile.adapters;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alvelor.therapist.Base.BaseFragment;
import com.alvelor.therapist.Home.Profile.fragments.BasicInfoFragment;
import com.alvelor.therapist.Home.Profile.fragments.ExperienceFragment;
import com.alvelor.therapist.Home.Profile.fragments.NotificationsSettingsFragment;
import com.alvelor.therapist.Home.Profile.fragments.ServicesFeesFragment;

import java.util.ArrayList;

public class ProfilePagerAdapter extends FragmentPagerAdapter {

    public ArrayList<BaseFragment> fragments;

    public ProfilePagerAdapter(FragmentManager fm) {
        super(fm);
        fragments = new ArrayList<>();

        // Insertion order fixes the tab positions: 0 basic info, 1 experience, 2 services and
        // fees, 3 notification settings.
        fragments.add(new BasicInfoFragment());
        fragments.add(new ExperienceFragment());
        fragments.add(new ServicesFeesFragment());
        fragments.add(new NotificationsSettingsFragment());
    }

    @Override
    public BaseFragment getItem(int position) {
        // A position outside the list throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
