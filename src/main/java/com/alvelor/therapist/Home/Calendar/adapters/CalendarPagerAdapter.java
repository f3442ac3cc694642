/*
 * Supplies the calendar pager with two fragments created once in the constructor. getItem hands
 * back those same instances and getCount is the list size, so the order of the add calls fixes
 * which page shows which calendar.
 */
package com.alvelor.therapist.Home.Calendar.adapters;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alvelor.therapist.Base.BaseFragment;
import com.alvelor.therapist.Home.Calendar.fragments.MonthlyCalendarFragment;
import com.alvelor.therapist.Home.Calendar.fragments.WeeklyCalendarFragment;

import java.util.ArrayList;

/**
 * Holds the calendar's two pages: position 0 is the weekly calendar, position 1 the monthly one.
 */
public class CalendarPagerAdapter extends FragmentPagerAdapter {

    public ArrayList<BaseFragment> fragments;

    public CalendarPagerAdapter(FragmentManager fm) {
        super(fm);
        fragments = new ArrayList<>();

        fragments.add(new WeeklyCalendarFragment());
        fragments.add(new MonthlyCalendarFragment());
    }

    @Override
    public BaseFragment getItem(int position) {
        // A position other than 0 or 1 throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
