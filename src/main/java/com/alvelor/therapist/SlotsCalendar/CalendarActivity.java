/*
 * Hosts the slots calendar screen: onCreate inflates the layout, binds the view pager and tab
 * layout by ID, then attaches a CalendarPagerAdapter to the pager and links the tabs to it. While
 * the first page is showing, a back press is first offered to the page-0 item, and the activity
 * handles it as usual only when that item does not consume it.
 */
package com.alvelor.therapist.SlotsCalendar;

import CustomViews.CustomViewPager;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.alvelor.therapist.Base.BaseActivity;
import com.alvelor.therapist.R;

import common.app.ui.calendar.pager.CalendarPagerAdapter;

public class CalendarActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    public CustomViewPager viewPager;

    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;

    public CalendarPagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        // Must follow setContentView, since binding looks up the viewPager and tabLayout IDs in
        // the layout that was just inflated.
        ButterKnife.bind(this);
        setupPager();
    }

    private void setupPager() {
        viewPager.setPagingEnabled(false);
        pagerAdapter = new CalendarPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to five pages on each side of the current one alive instead of recreating them
        // when the user switches tabs.
        viewPager.setOffscreenPageLimit(5);
        // Called after setAdapter so the tabs are built from the adapter's pages and follow the
        // pager's current page.
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    public void onBackPressed() {
        // Short-circuit order matters: the page-0 item is only asked to handle back while page 0
        // is current; a true result swallows the press.
        if (
                viewPager.getCurrentItem() == 0 &&
                        pagerAdapter.getItem(0).onBackPressed()
        ) {
            //Do Nothing
        } else {
            super.onBackPressed();
        }
    }
}
