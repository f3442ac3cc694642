/*
 * Connects EditQualificationDialog to its inflated layout. The constructor resolves the two title
 * fields, the two organization fields, both date views and the heading into the dialog's fields.
 * It then hooks save and remove to onSavePressed and onRemovePressed through debouncing listeners.
 * unbind nulls those fields and detaches the listeners, and may run only once per binding.
 */
package com.alvelor.therapist.Profile.dialogs;

import CustomViews.CorneredEditText;

import android.view.View;
import android.widget.TextView;

import com.alvelor.therapist.Base.BaseDialogFragment_ViewBinding;
import com.alvelor.therapist.R;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EditQualificationDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  public EditQualificationDialog target;

  public View removeView;
  public View saveView;

  @UiThread
  public EditQualificationDialog_ViewBinding(final EditQualificationDialog target, View source) {
    super(target, source);

    this.target = target;

    target.titleArabic =
        Utils.findRequiredViewAsType(source, R.id.titleArabic, "field 'titleArabic'", CorneredEditText.class);
    target.titleEnglish =
        Utils.findRequiredViewAsType(source, R.id.titleEnglish, "field 'titleEnglish'", CorneredEditText.class);
    target.organizationEnglish =
        Utils.findRequiredViewAsType(source, R.id.organizationEnglish, "field 'organizationEnglish'",
            CorneredEditText.class);
    target.organizationArabic =
        Utils.findRequiredViewAsType(source, R.id.organizationArabic, "field 'organizationArabic'",
            CorneredEditText.class);
    target.fromDate = Utils.findRequiredViewAsType(source, R.id.fromDate, "field 'fromDate'", TextView.class);
    target.toDate = Utils.findRequiredViewAsType(source, R.id.toDate, "field 'toDate'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Save and remove have no field on the dialog, so the binding keeps them in saveView and
    // removeView to detach their listeners later.
    View save = Utils.findRequiredView(source, R.id.save, "method 'onSavePressed'");
    saveView = save;
    save.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSavePressed(p0);
      }
    });
    View remove = Utils.findRequiredView(source, R.id.remove, "method 'onRemovePressed'");
    removeView = remove;
    // The debouncing listener ignores a second tap in quick succession, so a double tap on remove
    // starts one removal request, not two.
    remove.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemovePressed(p0);
      }
    });
  }

  @Override public void unbind() {
    EditQualificationDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.titleArabic = null;
    target.titleEnglish = null;
    target.organizationEnglish = null;
    target.organizationArabic = null;
    target.fromDate = null;
    target.toDate = null;
    target.title = null;

    saveView.setOnClickListener(null);
    saveView = null;
    removeView.setOnClickListener(null);
    removeView = null;

    // The subclass clears its own fields and listeners first, then the base binding clears its
    // own.
    super.unbind();
  }
}
