/*
 * Hosts the clients screen as a tabbed pager: onCreate inflates the layout and binds the pager and
 * tab strip through ButterKnife, then setupViewPager attaches a fragment adapter and links the
 * tabs to it.
 */
package com.alvelor.therapist.Clients;

import CustomViews.CustomViewPager;

import android.os.Bundle;

import app.ui.main.clients.adapters.TabPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.alvelor.therapist.Base.BaseActivity;
import com.alvelor.therapist.R;

public class ClientsActivity extends BaseActivity {


    @BindView(R.id.viewPager)
    public CustomViewPager viewPager;
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    public TabPagerAdapter pagerAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clients);
        // Must follow setContentView, because the bound views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        setupViewPager();
    }

    private void setupViewPager() {
        viewPager.setPagingEnabled(false);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to five pages on each side of the current one, so switching tabs does not
        // recreate their fragments.
        viewPager.setOffscreenPageLimit(5);
        tabLayout.setupWithViewPager(viewPager);
    }
}
