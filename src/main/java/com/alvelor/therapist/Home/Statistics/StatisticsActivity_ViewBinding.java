/*
 * Holds ButterKnife-style bindings for StatisticsActivity. The constructors look up each of the
 * eight chart containers by id in the source view, which is the window's decor view by default,
 * and assign them to the activity's fields. unbind nulls those fields and then lets the base
 * binding release its own.
 */
package com.alvelor.therapist.Home.Statistics;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.alvelor.therapist.Base.BaseActivity_ViewBinding;
import com.alvelor.therapist.R;

public class StatisticsActivity_ViewBinding extends BaseActivity_ViewBinding {
  public StatisticsActivity target;

  @UiThread
  public StatisticsActivity_ViewBinding(StatisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatisticsActivity_ViewBinding(StatisticsActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing view or one that is not a LinearLayout makes the lookup fail, naming the field in
    // the message.
    target.chart1View = Utils.findRequiredViewAsType(source, R.id.chart1View, "field 'chart1View'", LinearLayout.class);
    target.chart2View = Utils.findRequiredViewAsType(source, R.id.chart2View, "field 'chart2View'", LinearLayout.class);
    target.chart3View = Utils.findRequiredViewAsType(source, R.id.chart3View, "field 'chart3View'", LinearLayout.class);
    target.chart4View = Utils.findRequiredViewAsType(source, R.id.chart4View, "field 'chart4View'", LinearLayout.class);
    target.chart5View = Utils.findRequiredViewAsType(source, R.id.chart5View, "field 'chart5View'", LinearLayout.class);
    target.chart6View = Utils.findRequiredViewAsType(source, R.id.chart6View, "field 'chart6View'", LinearLayout.class);
    target.chart7View = Utils.findRequiredViewAsType(source, R.id.chart7View, "field 'chart7View'", LinearLayout.class);
    target.chart8View = Utils.findRequiredViewAsType(source, R.id.chart8View, "field 'chart8View'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StatisticsActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chart1View = null;
    target.chart2View = null;
    target.chart3View = null;
    target.chart4View = null;
    target.chart5View = null;
    target.chart6View = null;
    target.chart7View = null;
    target.chart8View = null;

    super.unbind();
  }
}
