/*
 * Fills the medicine row holder's seven view fields from a row layout and clears them again on
 * unbind. Every lookup is mandatory and typed where the field is a TextView or ImageView, so a
 * layout missing an id or using another view class fails at bind time instead of on first use.
 */
package com.alvelor.therapist.SessionRoom.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvelor.therapist.R;

public class MedicinesAdapter$CViewHolder_ViewBinding implements Unbinder {
  public MedicinesAdapter.CViewHolder holder;

  @UiThread
  public MedicinesAdapter$CViewHolder_ViewBinding(MedicinesAdapter.CViewHolder holder,
      View source) {
    this.holder = holder;

    holder.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    holder.perDay = Utils.findRequiredViewAsType(source, R.id.perDay, "field 'perDay'", TextView.class);
    holder.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    holder.till = Utils.findRequiredViewAsType(source, R.id.till, "field 'till'", TextView.class);
    holder.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    holder.action = Utils.findRequiredViewAsType(source, R.id.action, "field 'action'", ImageView.class);
    holder.detailsLayout = Utils.findRequiredView(source, R.id.detailsLayout, "field 'detailsLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.holder is nulled; a second unbind finds
    // null and throws.
    MedicinesAdapter.CViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.name = null;
    holder.perDay = null;
    holder.description = null;
    holder.till = null;
    holder.view = null;
    holder.action = null;
    holder.detailsLayout = null;
  }
}
