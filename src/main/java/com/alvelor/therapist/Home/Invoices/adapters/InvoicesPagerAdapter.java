/*
 * Creates three invoice fragments when the adapter is built and returns them by position. getItem
 * therefore gives back the same instance each time, and getCount stays at 3 unless the public list
 * is changed.
 */
package com.alvelor.therapist.Home.Invoices.adapters;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alvelor.therapist.Base.BaseFragment;
import com.alvelor.therapist.Home.Invoices.DisputesFragment;
import com.alvelor.therapist.Home.Invoices.EarningsFragment;
import com.alvelor.therapist.Home.Invoices.PaymentSheetFragment;

import java.util.ArrayList;

/**
 * Holds the invoices pages: payment sheet, earnings and disputes, in the order of the tabs.
 */
public class InvoicesPagerAdapter extends FragmentPagerAdapter {

    public ArrayList<BaseFragment> fragments;

    public InvoicesPagerAdapter(FragmentManager fm) {
        super(fm);
        fragments = new ArrayList<>();

        fragments.add(new PaymentSheetFragment());
        fragments.add(new EarningsFragment());
        fragments.add(new DisputesFragment());
    }

    @Override
    public BaseFragment getItem(int position) {
        // Positions outside 0 to 2 throw IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
