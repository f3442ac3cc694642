/*
 * Wires FilterDateDialog to its layout. It looks up the calendar into the dialog's field and
 * attaches click handlers that call onApplyPressed and onResetPressed. The button views are kept
 * here so that unbind can detach their listeners and drop every reference. After unbind, the
 * dialog's calendar field is null again.
 */
package com.alvelor.therapist.Sessions.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.alvelor.therapist.Base.BaseDialogFragment_ViewBinding;
import com.alvelor.therapist.R;

import androidx.annotation.UiThread;

public class FilterDateDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  public FilterDateDialog target;

  public View applyButton;

  public View resetButton;

  @UiThread
  public FilterDateDialog_ViewBinding(final FilterDateDialog target, View source) {
    super(target, source);

    this.target = target;

    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.apply, "method 'onApplyPressed'");
    applyButton = view;
    // ButterKnife's debouncing listener ignores further clicks until the first one has been
    // handled, so one quick double tap cannot apply twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset, "method 'onResetPressed'");
    resetButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetPressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FilterDateDialog target = this.target;
    // A second unbind fails here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView = null;

    applyButton.setOnClickListener(null);
    applyButton = null;
    resetButton.setOnClickListener(null);
    resetButton = null;

    super.unbind();
  }
}
