/*
 * Hosts a tabbed invoices screen. onCreateView inflates the layout and binds the tab bar and
 * pager, then setupViewPager links them so that selecting a tab moves the pager to the same
 * position. Pages come from an InvoicesPagerAdapter built on the child fragment manager, so the
 * page fragments belong to this fragment.
 */
package com.alvelor.therapist.Home.Invoices;

import CustomViews.CustomViewPager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.alvelor.therapist.Home.Invoices.adapters.InvoicesPagerAdapter;
import com.alvelor.therapist.Base.BaseFragment;
import com.alvelor.therapist.CApp;
import com.alvelor.therapist.R;

public class InvoicesFragment extends BaseFragment {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.viewPager)
    CustomViewPager viewPager;
    public InvoicesPagerAdapter pagerAdapter;

    private void setupViewPager() {

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // The tab index is used directly as the page index, so tab order must match the
                // adapter's page order.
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
        pagerAdapter = new InvoicesPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // A limit of 5 keeps up to five pages on each side of the current one alive, so switching
        // tabs does not recreate them.
        viewPager.setOffscreenPageLimit(5);
    }

    @Override
    public String getScreenName() {
        return CApp.getInstance().getString(R.string.invoices);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invoices, container, false);
        // Binding must come before setupViewPager, which dereferences tabLayout and viewPager.
        ButterKnife.bind(this, view);

        setupViewPager();

        return view;
    }
}
