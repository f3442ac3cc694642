package com.alvelor.therapist.Invoices.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.alvelor.therapist.R;

import g.b.a1;
import g.b.i_2;

import i.c.g_2;

/**
 * Binds the five row TextViews of a CViewHolder to views in its item layout.
 */
public class InvoicesAdapter$CViewHolder_ViewBinding implements Unbinder {
  public InvoicesAdapter.CViewHolder holder;

  @a1
  public InvoicesAdapter$CViewHolder_ViewBinding(InvoicesAdapter.CViewHolder holder, View view) {
    this.holder = holder;

    holder.username = g_2.f(view, R.id.username, "field 'username'", TextView.class);
    holder.sessionDate = g_2.f(view, R.id.sessionDate, "field 'sessionDate'", TextView.class);
    holder.fees = g_2.f(view, R.id.fees, "field 'fees'", TextView.class);
    holder.paid = g_2.f(view, R.id.paid, "field 'paid'", TextView.class);
    holder.promoCode = g_2.f(view, R.id.promoCode, "field 'promoCode'", TextView.class);
  }

  @Override
  @i_2
  public void unbind() {
    InvoicesAdapter.CViewHolder holder = this.holder;
    // Unbinding twice throws; the fields are nulled only on the first call.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped before its fields are cleared.
    this.holder = null;

    holder.username = null;
    holder.sessionDate = null;
    holder.fees = null;
    holder.paid = null;
    holder.promoCode = null;
  }
}
