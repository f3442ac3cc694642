package com.microsoft.clarity.w4;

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
public class a_2 extends FragmentPagerAdapter {

    public ArrayList<BaseFragment> a;

    public a_2(FragmentManager fm) {
        super(fm);
        a = new ArrayList<>();

        a.add(new PaymentSheetFragment());
        a.add(new EarningsFragment());
        a.add(new DisputesFragment());
    }

    @Override
    public BaseFragment getItem(int position) {
        return a.get(position);
    }

    @Override
    public int getCount() {
        return a.size();
    }
}
