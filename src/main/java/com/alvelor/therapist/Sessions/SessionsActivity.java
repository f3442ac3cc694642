/*
 * Shows sessions in tabs: after the layout is inflated and its views bound, it builds a
 * SessionsPagerAdapter on the support fragment manager and attaches it to the custom pager with
 * paging turned off. It then links the TabLayout to that pager.
 */
package com.alvelor.therapist.Sessions;

import CustomViews.CustomViewPager;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.alvelor.therapist.Base.BaseActivity;
import com.alvelor.therapist.R;

import common.ui.base.sessions.adapters.SessionsPagerAdapter;

public class SessionsActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    public CustomViewPager viewPager;
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;

    public SessionsPagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sessions);
        // Binding must follow setContentView, because the views it looks up exist only once the
        // layout is inflated.
        ButterKnife.bind(this);

        initViewPager();
    }

    private void initViewPager() {
        viewPager.setPagingEnabled(false);
        pagerAdapter = new SessionsPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to five pages on each side of the current one alive, so switching tabs does not
        // recreate their fragments.
        viewPager.setOffscreenPageLimit(5);
        tabLayout.setupWithViewPager(viewPager);
    }
}
