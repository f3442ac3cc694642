// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting, not served by any registry),
// written from this app's calls: draws each set's bars (stacks part by part) with Canvas, then the
// value texts. Subclasses change the look of bars by overriding drawDataSet.
package com.github.mikephil.charting.renderer;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws from the entries on each call, without the library's bar buffers, bar borders, highlights
 * or skipping of values outside the view.
 */
public class BarChartRenderer {
    protected BarDataProvider mChart;
    protected ChartAnimator mAnimator;
    protected ViewPortHandler mViewPortHandler;
    protected Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mShadowPaint = new Paint();
    protected Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected RectF mBarRect = new RectF();

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mChart = chart;
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
        mShadowPaint.setColor(0x28000000);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
    }

    public void drawData(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) return;
        for (int i = 0; i < data.getDataSetCount(); i++) drawDataSet(c, data.getDataSetByIndex(i), i);
    }

    /** Sets mBarRect to the pixels of the bar part from y1 to y2 of the bar centred on x. */
    protected void prepareBarRect(Transformer trans, float x, float y1, float y2) {
        float half = mChart.getBarData().getBarWidth() / 2f, phase = mAnimator.getPhaseY();
        mBarRect.set(x - half, y2 * phase, x + half, y1 * phase);
        trans.rectValueToPixel(mBarRect);
    }

    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        for (int j = 0; j < dataSet.getEntryCount(); j++) {
            BarEntry e = dataSet.getEntryForIndex(j);
            if (mChart.isDrawBarShadowEnabled()) {
                prepareBarRect(trans, e.getX(), 0, 0);
                c.drawRect(mBarRect.left, mViewPortHandler.contentTop(), mBarRect.right, mViewPortHandler.contentBottom(), mShadowPaint);
            }
            float[] vals = e.isStacked() ? e.getYVals() : new float[]{e.getY()};
            float pos = 0, neg = 0;
            for (int k = 0; k < vals.length; k++) {
                float v = vals[k], from = v >= 0 ? pos : neg;
                if (v >= 0) pos += v; else neg += v;
                prepareBarRect(trans, e.getX(), from, from + v);
                mRenderPaint.setColor(dataSet.getColor(e.isStacked() ? k : j));
                c.drawRect(mBarRect, mRenderPaint);
            }
        }
    }

    public void drawValues(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) return;
        // The set's text size is read as dp and scaled by the system density here; the library's
        // set already returns pixels.
        float density = Resources.getSystem().getDisplayMetrics().density;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IBarDataSet set = data.getDataSetByIndex(i);
            if (!set.isDrawValuesEnabled()) continue;
            mValuePaint.setTextSize(set.getValueTextSize() * density);
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                float[] vals = e.isStacked() ? e.getYVals() : new float[]{e.getY()};
                float pos = 0, neg = 0;
                for (float v : vals) {
                    float top = v >= 0 ? (pos += v) : (neg += v);
                    prepareBarRect(trans, e.getX(), top - v, top);
                    // Single bars get their value above them, stack parts in their middle.
                    float y = vals.length > 1 ? mBarRect.centerY() + mValuePaint.getTextSize() / 3f
                            : v >= 0 ? mBarRect.top - 3 * density : mBarRect.bottom + mValuePaint.getTextSize();
                    drawValue(c, set.getValueFormatter(), v, e, i, mBarRect.centerX(), y, set.getValueTextColor());
                }
            }
        }
    }

    public void drawValue(Canvas c, IValueFormatter formatter, float value, Entry entry, int dataSetIndex, float x, float y, int color) {
        // A null formatter gives whole numbers without decimals and other values with one; the
        // library's renderer calls the formatter without checking it.
        String text = formatter != null ? formatter.getFormattedValue(value, entry, dataSetIndex, mViewPortHandler)
                : value == (long) value ? String.valueOf((long) value) : String.format(java.util.Locale.US, "%.1f", value);
        if (text == null || text.isEmpty()) return;
        mValuePaint.setColor(color);
        c.drawText(text, x, y, mValuePaint);
    }
}
