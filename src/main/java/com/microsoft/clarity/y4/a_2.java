package com.microsoft.clarity.y4;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alvelor.therapist.Base.BaseFragment;
import com.alvelor.therapist.Home.Profile.fragments.BasicInfoFragment;
import com.alvelor.therapist.Home.Profile.fragments.ExperienceFragment;
import com.alvelor.therapist.Home.Profile.fragments.NotificationsSettingsFragment;
import com.alvelor.therapist.Home.Profile.fragments.ServicesFeesFragment;

import java.util.ArrayList;

public class a_2 extends FragmentPagerAdapter {

    public ArrayList<BaseFragment> a;

    /**
     * Builds all four profile pages at once. The list order is the tab order, from 0 to 3.
     */
    public a_2(FragmentManager fm) {
        super(fm);
        a = new ArrayList<>();

        a.add(new BasicInfoFragment());
        a.add(new ExperienceFragment());
        a.add(new ServicesFeesFragment());
        a.add(new NotificationsSettingsFragment());
    }

    @Override
    public BaseFragment getItem(int position) {
        // Returns the same instance on every call. A position outside 0 to 3 throws
        // IndexOutOfBoundsException.
        return a.get(position);
    }

    @Override
    public int getCount() {
        return a.size();
    }
}
