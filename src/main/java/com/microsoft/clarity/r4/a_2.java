package com.microsoft.clarity.r4;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alvelor.therapist.Base.BaseFragment;
import com.alvelor.therapist.Home.Calendar.fragments.MonthlyCalendarFragment;
import com.alvelor.therapist.Home.Calendar.fragments.WeeklyCalendarFragment;

import java.util.ArrayList;

/**
 * Holds the calendar's two pages: position 0 is the weekly calendar, position 1 the monthly one.
 */
public class a_2 extends FragmentPagerAdapter {

    public ArrayList<BaseFragment> a;

    public a_2(FragmentManager fm) {
        super(fm);
        a = new ArrayList<>();

        a.add(new WeeklyCalendarFragment());
        a.add(new MonthlyCalendarFragment());
    }

    @Override
    public BaseFragment getItem(int position) {
        return a.get(position);
    }

    @Override
    public int getCount() {
        return a.size();
    }
}
