/*
 * Assigns a list row holder's name label, checkbox and radio button from the row view by id, and
 * clears them again on unbind.
 */
package com.alvelor.therapist.Dialogs.MultipleSelection;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvelor.therapist.R;

public class MultipleSelectionsAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  public MultipleSelectionsAdapter.NormalViewHolder target;

  @UiThread
  public MultipleSelectionsAdapter$NormalViewHolder_ViewBinding(
      MultipleSelectionsAdapter.NormalViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultipleSelectionsAdapter.NormalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.checkBox = null;
    target.radioButton = null;
  }
}
