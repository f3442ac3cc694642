/*
 * Shows the profile as tabs: a CustomViewPager filled by ProfilePagerAdapter and linked to a
 * TabLayout. onCreate binds the views with ButterKnife before setupViewPager, which needs
 * viewPager and tabLayout already set.
 */
package com.alvelor.therapist.Profile;

import CustomViews.CustomViewPager;

import android.os.Bundle;

import app.core.ui.profile.adapters.ProfilePagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.alvelor.therapist.Base.BaseActivity;
import com.alvelor.therapist.R;

public class ProfileActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    public CustomViewPager viewPager;

    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;

    public ProfilePagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        ButterKnife.bind(this);

        setupViewPager();
    }

    private void setupViewPager() {
        // Tabs are switched only through the tab layout, not by swiping
        viewPager.setPagingEnabled(false);

        pagerAdapter = new ProfilePagerAdapter(getSupportFragmentManager());

        viewPager.setAdapter(pagerAdapter);
        // Up to five pages on each side of the current one stay alive, so switching tabs within
        // that range does not recreate them.
        viewPager.setOffscreenPageLimit(5);

        // Called after setAdapter so the tabs are built from the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);
    }


}
