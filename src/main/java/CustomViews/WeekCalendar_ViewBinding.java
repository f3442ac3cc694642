/*
 * Connects WeekCalendar's four bound view fields and its two arrow click handlers to views found
 * by id in a source view, and unbind undoes all of it. ButterKnife's findRequiredView throws if an
 * id is missing from the inflated layout. Arrow clicks pass through DebouncingOnClickListener
 * before reaching onPreviousPressed or onNextPressed.
 */
package CustomViews;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvelor.therapist.R;

public class WeekCalendar_ViewBinding implements Unbinder {
  private WeekCalendar target;

  private View previousView;
  private View nextView;

  @UiThread
  public WeekCalendar_ViewBinding(WeekCalendar target) {
    this(target, target);
  }

  @UiThread
  public WeekCalendar_ViewBinding(final WeekCalendar target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.previous, "field 'previous' and method 'onPreviousPressed'");
    target.previous = Utils.castView(view, R.id.previous, "field 'previous'", ImageView.class);
    previousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPreviousPressed(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onNextPressed'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", ImageView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNextPressed(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.weekDays = Utils.findRequiredViewAsType(source, R.id.weekDays, "field 'weekDays'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeekCalendar target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previous = null;
    target.next = null;
    target.title = null;
    target.weekDays = null;

    // The arrow views are kept only so their listeners, which reference the target, can be removed
    // here.
    previousView.setOnClickListener(null);
    previousView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
