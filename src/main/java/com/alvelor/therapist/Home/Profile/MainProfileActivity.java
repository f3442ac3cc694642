/*
 * Hosts the profile sections as pages of a pager that is driven by a tab bar. onCreate sets the
 * layout, binds the views with ButterKnife, then calls setupViews. setupViews links tab selection
 * to the pager's current page and installs a ProfilePagerAdapter backed by the support fragment
 * manager. With paging turned off on the pager, selecting a tab is how the shown code changes the
 * page.
 */
package com.alvelor.therapist.Home.Profile;

import CustomViews.CustomViewPager;
import CustomViews.HeaderLayout;

import Helpers.Utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.alvelor.therapist.Home.Profile.adapters.ProfilePagerAdapter;
import com.alvelor.therapist.Base.BaseActivity;
import com.alvelor.therapist.R;

public class MainProfileActivity extends BaseActivity  {



    @BindView(R.id.headerLayout)
    HeaderLayout headerLayout;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;

    //region fields
    public ProfilePagerAdapter pagerAdapter;
    //endregion

    //region instatiations
    public static Intent createIntent(Context context){
        return new Intent(context,MainProfileActivity.class);
    }
    //endregion

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_profile);
        ButterKnife.bind(this);
        setupViews();
    }

    //region functionality
    private void setupViews(){
        Utils.setNavigationBarColors(this , ContextCompat.getColor(this,R.color.colorSchema31) , false );
        headerLayout.showProfileButton(false);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected tab's position is used directly as the page index, so tab order
                // must match the adapter's page order.
                viewPager.setCurrentItem(tabLayout.getSelectedTabPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        viewPager.setPagingEnabled(false);
        // The adapter gets the support fragment manager, so its pages are fragments owned by this
        // activity.
        pagerAdapter = new ProfilePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to five pages on each side of the current one alive, so switching tabs reuses
        // existing fragments instead of rebuilding them.
        viewPager.setOffscreenPageLimit(5);

    }
    //endregion


}
