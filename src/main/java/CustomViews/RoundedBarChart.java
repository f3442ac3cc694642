/*
 * Replaces the chart library's bar drawing with a loop that draws each entry's value, or each part
 * of a stacked entry, as a rounded rectangle. Positive and negative parts of a stack keep separate
 * running totals, so each sign grows away from zero.
 */
package CustomViews;

import android.content.res.Resources;
import android.graphics.Canvas;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Bar renderer that draws every bar, and every part of a stacked bar, with rounded corners.
 */
public class RoundedBarChart extends BarChartRenderer {
    /**
     * Converts 4 density-independent pixels with the system display density. For example, this
     * gives 8 px at density 2.0.
     */
    private final float radius = 4 * Resources.getSystem().getDisplayMetrics().density;

    public RoundedBarChart(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        for (int j = 0; j < dataSet.getEntryCount(); j++) {
            BarEntry e = dataSet.getEntryForIndex(j);
            // A plain entry becomes a one-element array, so both kinds of entry share the loop
            // below.
            float[] vals = e.isStacked() ? e.getYVals() : new float[]{e.getY()};
            float pos = 0, neg = 0;
            for (int k = 0; k < vals.length; k++) {
                // Each part starts where the previous part of the same sign ended. For values {3,
                // -2, 4}, the parts span 0..3, 0..-2 and 3..7.
                float v = vals[k], from = v >= 0 ? pos : neg;
                if (v >= 0) pos += v; else neg += v;
                prepareBarRect(trans, e.getX(), from, from + v);
                // Stacked parts take the data set colour for their index in the stack. Plain bars
                // take the colour for their entry index.
                mRenderPaint.setColor(dataSet.getColor(e.isStacked() ? k : j));
                c.drawRoundRect(mBarRect, radius, radius, mRenderPaint);
            }
        }
    }
}
