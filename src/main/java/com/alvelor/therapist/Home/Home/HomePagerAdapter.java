/*
 * Creates the home screen's five fragments once, up front, and serves them to a pager by index.
 * The list is public, so other code can reach a page's fragment directly. Adding, removing or
 * reordering entries changes both getCount and which tab maps to which page.
 */
package com.alvelor.therapist.Home.Home;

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
public class HomePagerAdapter extends FragmentPagerAdapter {

    public ArrayList<BaseFragment> fragments;

    public HomePagerAdapter(FragmentManager fm) {
        super(fm);
        fragments = new ArrayList<>();

        // This is index 0; each following add takes the next index, up to 4.
        fragments.add(new MySessionsFragment());
        fragments.add(new ClientsFragment());
        fragments.add(new CalendarFragment());
        fragments.add(new InvoicesFragment());
        fragments.add(new MoreFragment());
    }

    @Override
    public BaseFragment getItem(int position) {
        // Returns the same instance on every call.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
