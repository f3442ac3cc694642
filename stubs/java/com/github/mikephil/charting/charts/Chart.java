// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting, not served by any registry),
// written from this app's calls: the view shared by BarChart and CombinedChart. It lays out axes,
// grid, legend and description around the bars (drawn by its BarChartRenderer) and reports taps on
// bars to an OnChartValueSelectedListener. There is no zoom or animation.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a bar chart in a single view. Each onDraw rederives the axis ranges from the data,
 * reserves room for the legend, axis labels and padding in the ViewPortHandler's content rect, and
 * fits both Transformers to it. It then draws the grid and axes, has BarChartRenderer draw the
 * bars and values, and adds the legend and description last. Unlike MPAndroidChart, nothing here
 * zooms, drags or draws a highlight. Pinch zoom, full-bar highlight and per-drag highlight are
 * only stored and never read in this class.
 */
public abstract class Chart<T> extends View implements BarDataProvider {
    protected T mData;
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final ChartAnimator mAnimator = new ChartAnimator();
    protected final Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT), mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final Transformer mLeftTransformer = new Transformer(mViewPortHandler), mRightTransformer = new Transformer(mViewPortHandler);
    protected BarChartRenderer mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
    protected OnChartValueSelectedListener mSelectionListener;
    protected boolean mDrawGridBackground, mDrawBarShadow, mHighlightFullBar, mHighlightPerTap = true, mHighlightPerDrag = true, mPinchZoom;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density = getResources().getDisplayMetrics().density;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public void clear() {
        mData = null;
        invalidate();
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setRenderer(BarChartRenderer renderer) {
        if (renderer != null) mRenderer = renderer;
    }

    @Override
    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.RIGHT ? mRightTransformer : mLeftTransformer;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    @Override
    public boolean isDrawBarShadowEnabled() {
        return mDrawBarShadow;
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
        mHighlightFullBar = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTap = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDrag = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    /** Nothing is ever zoomed here, so this only redraws. */
    public void resetZoom() {
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (50 * density);
        setMeasuredDimension(Math.max(getSuggestedMinimumWidth(), resolveSize(size, widthMeasureSpec)),
                Math.max(getSuggestedMinimumHeight(), resolveSize(size, heightMeasureSpec)));
    }

    private boolean hasBars() {
        BarData d = getBarData();
        return d != null && d.getDataSetCount() > 0;
    }

    /** Legend entries as {colour, label}: one per set, or one per stack part of a stacked set. */
    private List<Object[]> legendEntries() {
        List<Object[]> out = new ArrayList<>();
        for (IBarDataSet s : getBarData().getDataSets()) {
            String[] labels = s.getStackLabels();
            if (s.isStacked())
                for (int k = 0; k < labels.length; k++) out.add(new Object[]{s.getColor(k), labels[k]});
            else out.add(new Object[]{s.getColor(), s.getLabel()});
        }
        return out;
    }

    /** Splits the legend into rows that fit the width (one row unless word wrap is on). */
    private List<List<Object[]>> legendRows(float width) {
        List<List<Object[]>> rows = new ArrayList<>();
        float x = 0, max = width * Math.min(1f, mLegend.getMaxSizePercent());
        for (Object[] e : legendEntries()) {
            float w = legendEntryWidth(e);
            if (rows.isEmpty() || (mLegend.isWordWrapEnabled() && x > 0 && x + w > max)) {
                rows.add(new ArrayList<Object[]>());
                x = 0;
            }
            rows.get(rows.size() - 1).add(e);
            x += w + mLegend.getXEntrySpace() * density;
        }
        return rows;
    }

    private float legendEntryWidth(Object[] e) {
        paint.setTextSize(mLegend.getTextSize() * density);
        return (mLegend.getFormSize() + mLegend.getFormToTextSpace()) * density + paint.measureText(String.valueOf(e[1]));
    }

    private float[] yRange(YAxis axis) {
        float max = 0, min = 0;
        // An axis no set depends on takes the range of all sets.
        boolean own = false;
        for (IBarDataSet s : getBarData().getDataSets()) own |= s.getAxisDependency() == axis.getAxisDependency();
        for (IBarDataSet s : getBarData().getDataSets()) {
            if (own && s.getAxisDependency() != axis.getAxisDependency()) continue;
            for (int j = 0; j < s.getEntryCount(); j++) {
                BarEntry e = s.getEntryForIndex(j);
                float pos = 0, neg = 0;
                for (float v : e.isStacked() ? e.getYVals() : new float[]{e.getY()}) if (v >= 0) pos += v; else neg += v;
                max = Math.max(max, pos);
                min = Math.min(min, neg);
            }
        }
        if (axis.isAxisMinCustom()) min = axis.getAxisMinimum();
        max = axis.isAxisMaxCustom() ? axis.getAxisMaximum() : max + Math.abs(max - min) * 0.1f;
        if (max <= min) max = min + 1;
        float step = (max - min) / (axis.getLabelCount() - 1), mag = (float) Math.pow(10, Math.floor(Math.log10(step))), n = step / mag;
        step = (n > 5 ? 10 : (float) Math.ceil(n)) * mag;
        if (axis.isGranularityEnabled()) step = Math.max(step, axis.getGranularity());
        return new float[]{min, max, step};
    }

    private float[] xRange() {
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (IBarDataSet s : getBarData().getDataSets())
            for (int j = 0; j < s.getEntryCount(); j++) {
                min = Math.min(min, s.getEntryForIndex(j).getX());
                max = Math.max(max, s.getEntryForIndex(j).getX());
            }
        if (min > max) min = max = 0;
        float half = getBarData().getBarWidth() / 2f;
        min = mXAxis.isAxisMinCustom() ? mXAxis.getAxisMinimum() : min - half;
        max = mXAxis.isAxisMaxCustom() ? mXAxis.getAxisMaximum() : max + half;
        return new float[]{min, max <= min ? min + 1 : max};
    }

    private float labelWidth(YAxis axis, float[] r) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) return 0;
        paint.setTextSize(axis.getTextSize() * density);
        float w = 0;
        for (float v = r[0]; v <= r[1] + r[2] / 1000; v += r[2])
            w = Math.max(w, paint.measureText(axis.getValueFormatter().getFormattedValue(v, axis)));
        return w + axis.getXOffset() * density;
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        if (!hasBars()) {
            paint.setTextSize(12 * density);
            paint.setColor(0xFFF7BE4A);
            paint.setTextAlign(Paint.Align.CENTER);
            c.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float[] left = yRange(mAxisLeft), right = yRange(mAxisRight), x = xRange();
        paint.setTextSize(mLegend.getTextSize() * density);
        float lineH = Math.max(paint.getFontSpacing(), mLegend.getFormSize() * density);
        List<List<Object[]>> rows = mLegend.isEnabled() ? legendRows(getWidth()) : new ArrayList<List<Object[]>>();
        float legendH = rows.isEmpty() ? 0 : rows.size() * lineH + 2 * mLegend.getYOffset() * density;
        boolean legendTop = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        paint.setTextSize(mXAxis.getTextSize() * density);
        float xLabelH = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled() ? paint.getFontSpacing() + mXAxis.getYOffset() * density : 0;
        boolean xTop = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float pad = 8 * density;
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        mViewPortHandler.restrainViewPort(Math.max(pad, labelWidth(mAxisLeft, left)) + getPaddingLeft(),
                pad + (legendTop ? legendH : 0) + (xTop ? xLabelH : 0) + getPaddingTop(),
                Math.max(pad, labelWidth(mAxisRight, right)) + getPaddingRight(),
                pad + (legendTop ? 0 : legendH) + (xTop ? 0 : xLabelH) + getPaddingBottom());
        RectF r = mViewPortHandler.getContentRect();
        mLeftTransformer.prepareMatrixValuePx(x[0], x[1] - x[0], left[1] - left[0], left[0]);
        mRightTransformer.prepareMatrixValuePx(x[0], x[1] - x[0], right[1] - right[0], right[0]);
        if (mDrawGridBackground) {
            paint.setColor(0xFFF0F0F0);
            paint.setStyle(Paint.Style.FILL);
            c.drawRect(r, paint);
        }
        drawYAxis(c, mAxisLeft, left, mLeftTransformer, r.left - mAxisLeft.getXOffset() * density, Paint.Align.RIGHT);
        drawYAxis(c, mAxisRight, right, mRightTransformer, r.right + mAxisRight.getXOffset() * density, Paint.Align.LEFT);
        drawXAxis(c, x, r, xTop ? r.top - mXAxis.getYOffset() * density : r.bottom + xLabelH - paint.descent());
        mRenderer.drawData(c);
        mRenderer.drawValues(c);
        drawLegend(c, rows, lineH, legendTop ? getPaddingTop() + mLegend.getYOffset() * density
                : getHeight() - getPaddingBottom() - legendH + mLegend.getYOffset() * density);
        if (mDescription.isEnabled() && mDescription.getText() != null && !mDescription.getText().isEmpty()) {
            paint.setTextSize(mDescription.getTextSize() * density);
            paint.setColor(mDescription.getTextColor());
            paint.setTextAlign(Paint.Align.RIGHT);
            c.drawText(mDescription.getText(), getWidth() - getPaddingRight() - mDescription.getXOffset() * density,
                    getHeight() - getPaddingBottom() - mDescription.getYOffset() * density, paint);
        }
    }

    private void drawYAxis(Canvas c, YAxis axis, float[] range, Transformer t, float labelX, Paint.Align align) {
        if (!axis.isEnabled()) return;
        RectF r = mViewPortHandler.getContentRect();
        paint.setTextSize(axis.getTextSize() * density);
        paint.setTextAlign(align);
        for (float v = (float) Math.ceil(range[0] / range[2]) * range[2]; v <= range[1] + range[2] / 1000; v += range[2]) {
            float[] p = {0, v};
            t.pointValuesToPixel(p);
            if (axis.isDrawGridLinesEnabled()) line(c, r.left, p[1], r.right, p[1], axis.getGridColor(), axis.getGridDashPathEffect());
            if (axis.isDrawLabelsEnabled()) {
                paint.setColor(axis.getTextColor());
                paint.setStyle(Paint.Style.FILL);
                c.drawText(axis.getValueFormatter().getFormattedValue(v, axis), labelX, p[1] + paint.getTextSize() / 3f, paint);
            }
        }
        if (axis.isDrawZeroLineEnabled()) {
            float[] p = {0, 0};
            t.pointValuesToPixel(p);
            line(c, r.left, p[1], r.right, p[1], axis.getZeroLineColor(), null);
        }
        if (axis.isDrawAxisLineEnabled()) {
            float lx = axis == mAxisLeft ? r.left : r.right;
            line(c, lx, r.top, lx, r.bottom, axis.getAxisLineColor(), null);
        }
    }

    private void drawXAxis(Canvas c, float[] range, RectF r, float labelY) {
        if (!mXAxis.isEnabled()) return;
        float step = mXAxis.isGranularityEnabled() ? Math.max(mXAxis.getGranularity(), 1e-3f) : Math.max(1, (range[1] - range[0]) / 6f);
        float shift = mXAxis.isCenterAxisLabelsEnabled() ? step / 2f : 0;
        paint.setTextSize(mXAxis.getTextSize() * density);
        paint.setTextAlign(Paint.Align.CENTER);
        for (float v = (float) Math.ceil(range[0] / step) * step + shift; v <= range[1]; v += step) {
            float[] p = {v, 0};
            mLeftTransformer.pointValuesToPixel(p);
            if (mXAxis.isDrawGridLinesEnabled()) line(c, p[0], r.top, p[0], r.bottom, mXAxis.getGridColor(), mXAxis.getGridDashPathEffect());
            if (mXAxis.isDrawLabelsEnabled()) {
                paint.setColor(mXAxis.getTextColor());
                paint.setStyle(Paint.Style.FILL);
                c.drawText(mXAxis.getValueFormatter().getFormattedValue(v, mXAxis), p[0], labelY, paint);
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            float y = mXAxis.getPosition() == XAxis.XAxisPosition.TOP ? r.top : r.bottom;
            line(c, r.left, y, r.right, y, mXAxis.getAxisLineColor(), null);
        }
    }

    private void line(Canvas c, float x1, float y1, float x2, float y2, int color, android.graphics.PathEffect effect) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setPathEffect(effect);
        android.graphics.Path path = new android.graphics.Path();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        c.drawPath(path, paint);
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
    }

    private void drawLegend(Canvas c, List<List<Object[]>> rows, float lineH, float top) {
        paint.setTextSize(mLegend.getTextSize() * density);
        paint.setTextAlign(Paint.Align.LEFT);
        float form = mLegend.getFormSize() * density;
        for (List<Object[]> row : rows) {
            float w = -mLegend.getXEntrySpace() * density;
            for (Object[] e : row) w += legendEntryWidth(e) + mLegend.getXEntrySpace() * density;
            RectF r = mViewPortHandler.getContentRect();
            float x = mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT ? r.left + mLegend.getXOffset() * density
                    : mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT ? r.right - mLegend.getXOffset() * density - w
                    : (getWidth() - w) / 2f;
            for (Object[] e : row) {
                paint.setColor((Integer) e[0]);
                float cy = top + lineH / 2f;
                // The LINE form falls through to a filled square here, whereas MPAndroidChart
                // draws a short line for it.
                if (mLegend.getForm() == Legend.LegendForm.CIRCLE) c.drawCircle(x + form / 2f, cy, form / 2f, paint);
                else if (mLegend.getForm() != Legend.LegendForm.NONE && mLegend.getForm() != Legend.LegendForm.EMPTY)
                    c.drawRect(x, cy - form / 2f, x + form, cy + form / 2f, paint);
                paint.setColor(mLegend.getTextColor());
                c.drawText(String.valueOf(e[1]), x + form + mLegend.getFormToTextSpace() * density, cy + paint.getTextSize() / 3f, paint);
                x += legendEntryWidth(e) + mLegend.getXEntrySpace() * density;
            }
            top += lineH;
        }
    }

    /** A tap (with highlight per tap on) selects the bar under it, or none. */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With no selection listener, taps go to View and nothing is selected, and selection
        // happens only on ACTION_UP. MPAndroidChart highlights on tap even without a listener and
        // can also highlight while dragging.
        if (!mHighlightPerTap || mSelectionListener == null || !hasBars()) return super.onTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            BarData d = getBarData();
            float half = d.getBarWidth() / 2f;
            for (int i = 0; i < d.getDataSetCount(); i++) {
                IBarDataSet s = d.getDataSetByIndex(i);
                Transformer t = getTransformer(s.getAxisDependency());
                for (int j = 0; j < s.getEntryCount(); j++) {
                    BarEntry e = s.getEntryForIndex(j);
                    float[] p = {e.getX() - half, 0, e.getX() + half, 0};
                    t.pointValuesToPixel(p);
                    // The first bar whose x span holds the tap wins, whatever its height, and the
                    // selection is only reported, never kept or drawn. MPAndroidChart picks the
                    // closest value, draws it highlighted, and deselects it on a second tap.
                    if (ev.getX() >= p[0] && ev.getX() <= p[2]) {
                        mSelectionListener.onValueSelected(e, new Highlight(e.getX(), e.getY(), i));
                        return true;
                    }
                }
            }
            mSelectionListener.onNothingSelected();
        }
        return true;
    }
}
