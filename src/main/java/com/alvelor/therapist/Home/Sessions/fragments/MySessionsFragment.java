/*
 * Shows a tabbed sessions screen: a tab strip plus a pager whose pages come from
 * MySessionsPagerAdapter. Selecting a tab moves the pager to that tab's position, and swiping is
 * turned off, so tabs are the only way to change page. Views are bound first because setupTabs
 * uses both bound fields.
 */
package com.alvelor.therapist.Home.Sessions.fragments;

import CustomViews.CustomViewPager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.alvelor.therapist.Home.Sessions.adapters.MySessionsPagerAdapter;
import com.alvelor.therapist.Base.BaseFragment;
import com.alvelor.therapist.CApp;
import com.alvelor.therapist.R;

public class MySessionsFragment extends BaseFragment{

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.viewPager)
    CustomViewPager viewPager;

    public MySessionsPagerAdapter pagerAdapter;

    @Override
    public String getScreenName() {
        return CApp.getInstance().getString(R.string.sessions);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_my_sessions, container,
                false);

        // Must run before setupTabs, which dereferences tabLayout and viewPager.
        ButterKnife.bind(this, view);

        setupTabs();

        return view;
    }

    private void setupTabs() {

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener(){
            @Override
            public void onTabSelected(TabLayout.Tab p1) {
                // Uses the tab's index as the page index, so tab order must match the adapter's
                // page order.
                viewPager.setCurrentItem(tabLayout.getSelectedTabPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab p1) {}


            @Override
            public void onTabReselected(TabLayout.Tab p1) {}

        });

        // Tabs drive the pager; swiping between pages is disabled
        viewPager.setPagingEnabled(false);
        // The child fragment manager makes the pages belong to this fragment.
        pagerAdapter = new MySessionsPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to five pages on each side alive, so switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(5);


    }


}
