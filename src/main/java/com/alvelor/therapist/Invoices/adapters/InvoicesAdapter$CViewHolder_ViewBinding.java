/*
 * Fills the five TextView fields of an InvoicesAdapter.CViewHolder from an item view by id, and
 * nulls them again on unbind. Each lookup is required, so a row layout missing any of these ids
 * fails at binding time. The holder reference lives until unbind, and a second unbind throws
 * IllegalStateException.
 */
package com.alvelor.therapist.Invoices.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.alvelor.therapist.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class InvoicesAdapter$CViewHolder_ViewBinding implements Unbinder {
  public InvoicesAdapter.CViewHolder holder;

  @UiThread
  public InvoicesAdapter$CViewHolder_ViewBinding(InvoicesAdapter.CViewHolder holder, View view) {
    this.holder = holder;

    holder.username = Utils.findRequiredViewAsType(view, R.id.username, "field 'username'", TextView.class);
    holder.sessionDate = Utils.findRequiredViewAsType(view, R.id.sessionDate, "field 'sessionDate'", TextView.class);
    holder.fees = Utils.findRequiredViewAsType(view, R.id.fees, "field 'fees'", TextView.class);
    holder.paid = Utils.findRequiredViewAsType(view, R.id.paid, "field 'paid'", TextView.class);
    holder.promoCode = Utils.findRequiredViewAsType(view, R.id.promoCode, "field 'promoCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoicesAdapter.CViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated call stops at the check above
    // instead of reaching the holder again.
    this.holder = null;

    holder.username = null;
    holder.sessionDate = null;
    holder.fees = null;
    holder.paid = null;
    holder.promoCode = null;
  }
}
