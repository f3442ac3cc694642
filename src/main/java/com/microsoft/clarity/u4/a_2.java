package com.microsoft.clarity.u4;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alvelor.therapist.Base.BaseFragment;
import com.alvelor.therapist.Home.Calendar.fragments.CalendarFragment;
import com.alvelor.therapist.Home.Clients.fragments.ClientsFragment;
import com.alvelor.therapist.Home.Invoices.InvoicesFragment;
import com.alvelor.therapist.Home.More.fragments.MoreFragment;
import com.alvelor.therapist.Home.Sessions.fragments.MySessionsFragment;

import java.util.ArrayList;

/**
 * Home's five pages in the order the tab bar shows them: sessions, clients, calendar, invoices,
 * more.
 */
public class a_2 extends FragmentPagerAdapter {

    public ArrayList<BaseFragment> a;

    public a_2(FragmentManager fm) {
        super(fm);
        a = new ArrayList<>();

        a.add(new MySessionsFragment());
        a.add(new ClientsFragment());
        a.add(new CalendarFragment());
        a.add(new InvoicesFragment());
        a.add(new MoreFragment());
    }

    @Override
    public BaseFragment getItem(int position) {
        // Returns the same instance on every call.
        return a.get(position);
    }

    @Override
    public int getCount() {
        return a.size();
    }
}
