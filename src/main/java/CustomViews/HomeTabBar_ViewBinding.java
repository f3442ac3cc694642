/*
 * Binds the five tab layouts of a HomeTabBar from a source view and sends every click on any of
 * them to the target's onTabPressed through a debouncing listener. The constructor looks up each
 * tab by id, checks it is a LinearLayout, stores it in the target's field and keeps its own
 * reference for teardown. unbind reverses all of this exactly once; a second call throws.
 */
package CustomViews;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvelor.therapist.R;

public class HomeTabBar_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks the bindings as already cleared.
   */
  private HomeTabBar target;

  /**
   * The tab views are kept here as well as in the target, so unbind can still detach their
   * listeners after it has nulled the target's fields.
   */
  private View tab0View;

  private View tab1View;

  private View tab2View;

  private View tab3View;

  private View tab4View;

  /**
   * Uses the HomeTabBar itself as the view searched for the tab ids.
   */
  @UiThread
  public HomeTabBar_ViewBinding(HomeTabBar target) {
    this(target, target);
  }

  @UiThread
  public HomeTabBar_ViewBinding(final HomeTabBar target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from source, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tab0, "field 'tab0' and method 'onTabPressed'");
    target.tab0 = Utils.castView(view, R.id.tab0, "field 'tab0'", LinearLayout.class);
    tab0View = view;
    // Repeat clicks in quick succession are dropped, so one tap gives one onTabPressed call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The pressed view is passed on, so one onTabPressed handler can tell the five tabs apart.
        target.onTabPressed(p0);
      }
    });
    // tab1 to tab4 repeat the tab0 steps with their own ids.
    view = Utils.findRequiredView(source, R.id.tab1, "field 'tab1' and method 'onTabPressed'");
    target.tab1 = Utils.castView(view, R.id.tab1, "field 'tab1'", LinearLayout.class);
    tab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab2, "field 'tab2' and method 'onTabPressed'");
    target.tab2 = Utils.castView(view, R.id.tab2, "field 'tab2'", LinearLayout.class);
    tab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab3, "field 'tab3' and method 'onTabPressed'");
    target.tab3 = Utils.castView(view, R.id.tab3, "field 'tab3'", LinearLayout.class);
    tab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab4, "field 'tab4' and method 'onTabPressed'");
    target.tab4 = Utils.castView(view, R.id.tab4, "field 'tab4'", LinearLayout.class);
    tab4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabPressed(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTabBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab0 = null;
    target.tab1 = null;
    target.tab2 = null;
    target.tab3 = null;
    target.tab4 = null;

    // The anonymous listeners capture the target, so removing them lets the views stop holding a
    // reference to it.
    tab0View.setOnClickListener(null);
    tab0View = null;
    tab1View.setOnClickListener(null);
    tab1View = null;
    tab2View.setOnClickListener(null);
    tab2View = null;
    tab3View.setOnClickListener(null);
    tab3View = null;
    tab4View.setOnClickListener(null);
    tab4View = null;
  }
}
