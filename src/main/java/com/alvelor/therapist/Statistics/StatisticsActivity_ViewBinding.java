/*
 * Binds StatisticsActivity for Butter Knife. The constructor assigns the fourteen view fields from
 * a root view, and unbind sets them back to null. The one-argument constructor uses the window's
 * decor view as the root, so it only finds views after the activity has set its content layout.
 * unbind is meant to run once; a second call throws IllegalStateException because target has
 * already been cleared.
 */
package com.alvelor.therapist.Statistics;

import CustomViews.LoadManager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvelor.therapist.Base.BaseActivity_ViewBinding;
import com.alvelor.therapist.R;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class StatisticsActivity_ViewBinding extends BaseActivity_ViewBinding {
  public StatisticsActivity target;

  @UiThread
  public StatisticsActivity_ViewBinding(StatisticsActivity target) {
    // The decor view holds the whole window, including the content set by setContentView, so every
    // id below can be reached from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatisticsActivity_ViewBinding(StatisticsActivity target, View source) {
    // The base binding handles its own fields first, and its unbind runs last in unbind below.
    super(target, source);

    this.target = target;

    // Each field has a matching id of the same name, and the class argument is that field's
    // declared type.
    target.chart1Layout = Utils.f(source, R.id.chart1Layout, "field 'chart1Layout'", LinearLayout.class);
    target.chart2Layout = Utils.f(source, R.id.chart2Layout, "field 'chart2Layout'", LinearLayout.class);
    target.chart3Layout = Utils.f(source, R.id.chart3Layout, "field 'chart3Layout'", LinearLayout.class);
    target.chart4Layout = Utils.f(source, R.id.chart4Layout, "field 'chart4Layout'", LinearLayout.class);
    target.chart5Layout = Utils.f(source, R.id.chart5Layout, "field 'chart5Layout'", LinearLayout.class);
    target.chart6Layout = Utils.f(source, R.id.chart6Layout, "field 'chart6Layout'", LinearLayout.class);
    target.chart7Layout = Utils.f(source, R.id.chart7Layout, "field 'chart7Layout'", LinearLayout.class);
    target.chart8Layout = Utils.f(source, R.id.chart8Layout, "field 'chart8Layout'", LinearLayout.class);
    target.earningsLoadManager = Utils.f(source, R.id.earningsLoadManager, "field 'earningsLoadManager'", LoadManager.class);
    target.earningsMonthsLayout = Utils.f(source, R.id.earningsMonthsLayout, "field 'earningsMonthsLayout'", LinearLayout.class);
    target.earningsEGPLayout = Utils.f(source, R.id.earningsEGPLayout, "field 'earningsEGPLayout'", LinearLayout.class);
    target.earningsUSDLayout = Utils.f(source, R.id.earningsUSDLayout, "field 'earningsUSDLayout'", LinearLayout.class);
    target.averageEarningsEgp = Utils.f(source, R.id.averageEarningsEgp, "field 'averageEarningsEgp'", TextView.class);
    target.averageEarningsUsd = Utils.f(source, R.id.averageEarningsUsd, "field 'averageEarningsUsd'", TextView.class);
  }

  @Override
  public void unbind() {
    StatisticsActivity target = this.target;
    // Clearing target right after this check means only the first call gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to the views once the binding is
    // released.
    target.chart1Layout = null;
    target.chart2Layout = null;
    target.chart3Layout = null;
    target.chart4Layout = null;
    target.chart5Layout = null;
    target.chart6Layout = null;
    target.chart7Layout = null;
    target.chart8Layout = null;
    target.earningsLoadManager = null;
    target.earningsMonthsLayout = null;
    target.earningsEGPLayout = null;
    target.earningsUSDLayout = null;
    target.averageEarningsEgp = null;
    target.averageEarningsUsd = null;

    // The base class clears its own bindings after this class's fields are released.
    super.unbind();
  }
}
