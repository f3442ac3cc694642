/*
 * Hosts the calendar pages in a view pager that is driven only by the tab bar. Swiping is turned
 * off, and selecting a tab moves the pager to the same position. onCreateView binds the views
 * first, because setupViewPager uses both of them.
 */
package com.alvelor.therapist.Home.Calendar.fragments;

import CustomViews.CustomViewPager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.alvelor.therapist.Home.Calendar.adapters.CalendarPagerAdapter;
import com.alvelor.therapist.Base.BaseFragment;
import com.alvelor.therapist.CApp;
import com.alvelor.therapist.R;

public class CalendarFragment extends BaseFragment {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.viewPager)
    CustomViewPager viewPager;

    public CalendarPagerAdapter pagerAdapter;

    private void setupViewPager() {

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Takes the position from the tab bar, so tab order must match the adapter's page
                // order.
                viewPager.setCurrentItem(tabLayout.getSelectedTabPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // With swiping disabled, tab taps are the only way to change pages, so nothing needs to
        // sync the tabs back from the pager.
        viewPager.setPagingEnabled(false);
        // Uses the child fragment manager because the pages are fragments nested inside this one.
        pagerAdapter = new CalendarPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to five pages on each side alive, so switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(5);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calendar, container, false);
        ButterKnife.bind(this, view);

        setupViewPager();

        return view;
    }

    @Override
    public String getScreenName() {
        // Resolves the title through the application instance, so it does not depend on this
        // fragment being attached.
        return CApp.getInstance().getString(R.string.calendar);
    }
}
