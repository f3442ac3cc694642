/*
 * Shows a statistics screen of eight cards, each a LinearLayout holding a two-row header and a bar
 * chart. onCreate binds the views, colours the navigation bar and calls loadStatistics, which
 * starts the load manager's progress and asks UserManager for statistics with this activity as the
 * callback. onStatisticsRetrieved stores the result and calls populateCharts, which rebuilds the
 * colour palette and then fills five cards with single-series bar charts and three with grouped
 * multi-series charts. On failure the load manager's retry listener calls loadStatistics again
 * through reload.
 */
package com.alvelor.therapist.Home.Statistics;

import CustomViews.RoundedBarChart;

import Helpers.Utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.alvelor.therapist.Base.BaseActivity;
import com.alvelor.therapist.R;

import java.util.ArrayList;

import networking.beans.StackedStats;
import networking.beans.Statistics;
import networking.beans.Stats;
import networking.interfaces.StatisticsRetrieved;
import networking.managers.UserManager;

public class StatisticsActivity extends BaseActivity implements StatisticsRetrieved {

    @BindView(R.id.chart1View)
    LinearLayout chart1View;

    @BindView(R.id.chart2View)
    LinearLayout chart2View;

    @BindView(R.id.chart3View)
    LinearLayout chart3View;

    @BindView(R.id.chart4View)
    LinearLayout chart4View;

    @BindView(R.id.chart5View)
    LinearLayout chart5View;

    @BindView(R.id.chart6View)
    LinearLayout chart6View;

    @BindView(R.id.chart7View)
    LinearLayout chart7View;

    @BindView(R.id.chart8View)
    LinearLayout chart8View;

    // Data
    public Statistics statistics;
    /**
     * Palette for the multi-series charts, which pick colour dataSetIndex % size, so an eighth
     * series reuses the first colour; it must be filled before setupStackedBarChart runs, which
     * populateCharts guarantees.
     */
    public ArrayList<Integer> chartColors = new ArrayList<Integer>();

    /**
     * Static entry point used by the retry listener so the anonymous class only needs the activity
     * reference.
     */
    public static void reload(StatisticsActivity activity) {
        activity.loadStatistics();
    }

    public static Intent createIntent(Context context) {
        Intent i = new Intent(context, StatisticsActivity.class);
        return i;
    }

    private void styleNavigationBar() {
        Utils.setNavigationBarColors(this, ContextCompat.getColor(this, R.color.colorSchema31), false);
    }

    /**
     * Does nothing until a successful response has been stored. The palette is cleared before
     * being refilled so repeated loads keep exactly seven colours instead of appending more.
     */
    private void populateCharts() {
        if (statistics == null) return;

        chartColors.clear();
        chartColors.add(ContextCompat.getColor(this, R.color.colorSchema25));
        chartColors.add(ContextCompat.getColor(this, R.color.colorSchema8));
        chartColors.add(ContextCompat.getColor(this, R.color.colorSchema1));
        chartColors.add(ContextCompat.getColor(this, R.color.colorSchema33));
        chartColors.add(ContextCompat.getColor(this, R.color.colorSchema4));
        chartColors.add(ContextCompat.getColor(this, R.color.colorSchema7));
        chartColors.add(ContextCompat.getColor(this, R.color.colorSchema5));

        // Cards 1–4 and 8 get one series each, while cards 5–7 get one series per variable name.
        setupBarChart(statistics.getFinishedSessions(), chart1View);
        setupBarChart(statistics.getNumOfClientsOneSession(), chart2View);
        setupBarChart(statistics.getNumOfClientsTwoSessions(), chart3View);
        setupBarChart(statistics.getNumOfClientsThreePlusSessions(), chart4View);
        setupStackedBarChart(statistics.getRetentionRate(), chart5View);
        setupStackedBarChart(statistics.getDurationDistrib(), chart6View);
        setupStackedBarChart(statistics.getCurrencyDistrib(), chart7View);
        setupBarChart(statistics.gettSlotCount(), chart8View);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics);
        ButterKnife.bind(this);
        styleNavigationBar();
        loadStatistics();
    }

    /**
     * Success needs both the flag and a non-null object; otherwise the error message goes to the
     * load manager and the previous statistics and charts stay as they were.
     */
    @Override
    public void onStatisticsRetrieved(Statistics statistics, boolean success, String errorMessage) {
        if (success && statistics != null) {
            getLoadManager().finishProgress(true);
            this.statistics = statistics;
            populateCharts();
        } else getLoadManager().finishProgress(false, errorMessage);
    }

    /**
     * The retry listener is set before progress starts so the retry control is ready if this
     * request fails; each call replaces the listener.
     */
    public final void loadStatistics() {
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload(StatisticsActivity.this);
            }
        });
        getLoadManager().startProgress();
        new UserManager(this).getStatistics(this);
    }

    /**
     * Expects chartView's child 0 to be a LinearLayout holding title then total, child 1 a
     * LinearLayout holding period then total phrase, and child 2 the BarChart; any other layout
     * fails on the casts.
     */
    public final void setupBarChart(final Stats stats, LinearLayout chartView) {
        // Chart header
        TextView titleTextView = (TextView) ((LinearLayout) chartView.getChildAt(0)).getChildAt(0);
        TextView totalTextView = (TextView) ((LinearLayout) chartView.getChildAt(0)).getChildAt(1);
        TextView periodTextView = (TextView) ((LinearLayout) chartView.getChildAt(1)).getChildAt(0);
        TextView totalPhraseTextView = (TextView) ((LinearLayout) chartView.getChildAt(1)).getChildAt(1);

        BarChart chart = (BarChart) chartView.getChildAt(2);

        titleTextView.setText(stats.getTitle());
        periodTextView.setText(stats.getPeriod());
        // A missing total is shown as "~" instead of a number.
        totalTextView.setText(Utils.localizeNumbers(stats.getTotalNumber() != null ? String.valueOf(stats.getTotalNumber()) : "~"));
        totalPhraseTextView.setText(stats.getTotalPhrase());

        // Chart style
        int mainColor = ContextCompat.getColor(this, R.color.colorSchema8);

        chart.getDescription().setEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setDrawBarShadow(false);
        chart.setHighlightFullBarEnabled(false);

        chart.setPinchZoom(false);
        chart.setRenderer(new RoundedBarChart(chart, chart.getAnimator(), chart.getViewPortHandler()));
        chart.setHighlightPerTapEnabled(false);
        chart.setHighlightPerDragEnabled(false);

        // Setup legends
        Legend l = chart.getLegend();
        l.setWordWrapEnabled(true);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setTextColor(mainColor);
        // The legend is styled but hidden, since this chart has at most one series.
        l.setEnabled(false);

        // Setup Y axes
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawGridLines(true);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawZeroLine(false);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setDrawLabels(false);
        rightAxis.setTextColor(mainColor);
        // Dashed grid lines of 50 drawn and 50 blank with no phase offset, the same on both Y
        // axes.
        rightAxis.enableGridDashedLine(50, 50, 0);
        rightAxis.setGridColor(ContextCompat.getColor(this, R.color.colorSchema63));

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawLabels(true);
        leftAxis.setTextColor(mainColor);
        // Only whole-number ticks get a label, so with small values a tick at 2.5 shows nothing
        // while 3.0 shows the localized "3".
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int val = (int) value;
                if (val == value) return Utils.localizeNumber(val);
                else return "";
            }
        });
        leftAxis.enableGridDashedLine(50, 50, 0);
        leftAxis.setGridColor(ContextCompat.getColor(this, R.color.colorSchema63));

        // X lables
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0);
        xAxis.setGranularity(1);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(mainColor);
        // Turns an x position into the name of the record at that index; positions outside the
        // data, such as -1 from the padded minimum, get an empty label.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int idx = (int) value;
                if (idx >= 0 && stats.getData() != null && idx < stats.getData().size()) {
                    return stats.getData().get(idx).getName();
                } else return "";
            }
        });

        // Data sets
        BarData data = new BarData();

        // Record i becomes a bar at x = i carrying the record itself as entry data; with null or
        // empty data the BarData stays without data sets and the chart shows no bars.
        if (stats.getData() != null && !stats.getData().isEmpty()) {
            ArrayList<BarEntry> set = new ArrayList<>();
            for (int i = 0; i < stats.getData().size(); i++)
                set.add(new BarEntry(i, stats.getData().get(i).getValue(), stats.getData().get(i)));

            BarDataSet setOne = new BarDataSet(set, stats.getTitle());
            setOne.setColor(ContextCompat.getColor(this, R.color.colorSchema25));
            setOne.setValueTextColor(mainColor);
            setOne.setValueTextSize(10f);
            setOne.setAxisDependency(YAxis.AxisDependency.LEFT);
            setOne.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // Bars with value 0 get no value label.
                    if (value == 0) return "";
                    int val = (int) value;
                    return Utils.localizeNumber(val);
                }
            });
            data.addDataSet(setOne);
            // Each bar takes a quarter of the one-unit spacing between records.
            data.setBarWidth(0.25f);
        }

        // Overrides the earlier minimum of 0 to pad one unit on each side: with 3 records at x 0,
        // 1 and 2 the axis runs from -1 to 3.
        xAxis.setAxisMinimum(0 - 1);
        xAxis.setAxisMaximum(0 + (stats.getData() != null ? stats.getData().size() : 0));

        // Clearing first drops the previous data, and resetZoom plus invalidate make the new data
        // redraw at full view.
        chart.clear();
        chart.setData(data);
        chart.resetZoom();
        chart.invalidate();
    }

    /**
     * Draws several series side by side per record, not stacked: one BarDataSet per variable name,
     * each holding one bar per record. It uses the same card layout and header handling as
     * setupBarChart.
     */
    public final void setupStackedBarChart(final StackedStats stats, LinearLayout chartView) {
        // Chart header
        TextView titleTextView = (TextView) ((LinearLayout) chartView.getChildAt(0)).getChildAt(0);
        TextView totalTextView = (TextView) ((LinearLayout) chartView.getChildAt(0)).getChildAt(1);
        TextView periodTextView = (TextView) ((LinearLayout) chartView.getChildAt(1)).getChildAt(0);
        TextView totalPhraseTextView = (TextView) ((LinearLayout) chartView.getChildAt(1)).getChildAt(1);

        BarChart chart = (BarChart) chartView.getChildAt(2);

        titleTextView.setText(stats.getTitle());
        periodTextView.setText(stats.getPeriod());
        totalTextView.setText(Utils.localizeNumbers(stats.getTotalNumber() != null ? String.valueOf(stats.getTotalNumber()) : "~"));
        totalPhraseTextView.setText(stats.getTotalPhrase());

        // Chart style
        int mainColor = ContextCompat.getColor(this, R.color.colorSchema8);

        chart.getDescription().setEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setDrawBarShadow(false);
        chart.setHighlightFullBarEnabled(false);

        chart.setPinchZoom(false);
        chart.setRenderer(new RoundedBarChart(chart, chart.getAnimator(), chart.getViewPortHandler()));
        chart.setHighlightPerTapEnabled(false);
        chart.setHighlightPerDragEnabled(false);

        // Setup legends
        Legend l = chart.getLegend();
        l.setWordWrapEnabled(true);
        // The legend is shown here, at top-left with circle markers, because each series is named
        // after its variable.
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setTextColor(mainColor);
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setFormSize(8);
        l.setXEntrySpace(32);
        l.setXOffset(-10);
        l.setMaxSizePercent(1.2f);
        l.setTextSize(12);
        l.setEnabled(true);

        // Setup Y axes
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawGridLines(true);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawZeroLine(false);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setDrawLabels(false);
        rightAxis.setTextColor(mainColor);
        rightAxis.enableGridDashedLine(50, 50, 0);
        rightAxis.setGridColor(ContextCompat.getColor(this, R.color.colorSchema63));

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawLabels(true);
        leftAxis.setTextColor(mainColor);
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int val = (int) value;
                if (val == value) return Utils.localizeNumber(val);
                else return "";
            }
        });
        leftAxis.enableGridDashedLine(50, 50, 0);
        leftAxis.setGridColor(ContextCompat.getColor(this, R.color.colorSchema63));

        // X lables
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0);
        xAxis.setGranularity(1);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(mainColor);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int idx = (int) value;
                if (idx >= 0 && stats.getData() != null && idx < stats.getData().size()) {
                    return stats.getData().get(idx).getName();
                } else return "";
            }
        });
        // When bars are grouped, labels are centred so they fall under the middle of each group
        // rather than its left edge.
        xAxis.setCenterAxisLabels(stats.getVariableNames() != null && stats.getVariableNames().length > 1);

        // Data sets
        float groupsCount = stats.getVariableNames() != null ? stats.getVariableNames().length : 0;
        float groupSpace = 0.34f;
        float barSpace = 0;
        float barWidth = (float) ((1.0 - groupSpace - (groupsCount * barSpace)) / groupsCount);

        BarData data = new BarData();

        if (stats.getData() != null && !stats.getData().isEmpty()) {
            ArrayList<BarDataSet> dataSets = new ArrayList<>();

            // Outer loop is per variable (series) and inner loop per record, so series k holds the
            // k-th value of every record.
            for (int dataSetIndex = 0; dataSetIndex < groupsCount; dataSetIndex++) {
                ArrayList<BarEntry> dataSetValues = new ArrayList<>();

                for (int rocketIndex = 0; rocketIndex < stats.getData().size(); rocketIndex++) {
                    StackedStats.StatsRecord record = stats.getData().get(rocketIndex);
                    float x = rocketIndex;
                    // Records with fewer values than variables are padded with 0: values [4, 7]
                    // with 3 variables give a third bar of 0, which the value formatter leaves
                    // unlabelled.
                    float y = dataSetIndex < (record.getValues() != null ? record.getValues() : new float[0]).length ? record.getValues()[dataSetIndex] : 0;
                    dataSetValues.add(new BarEntry(x, y, stats.getData().get(rocketIndex)));
                }

                String variableName = dataSetIndex < (stats.getVariableNames() != null ? stats.getVariableNames() : new String[0]).length ? stats.getVariableNames()[dataSetIndex] : "";
                BarDataSet set = new BarDataSet(dataSetValues, variableName);
                // Colours cycle through the palette by series index.
                set.setColor(chartColors.get(dataSetIndex % chartColors.size()));
                set.setValueTextColor(mainColor);
                set.setValueTextSize(10);
                set.setValueFormatter(new IValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                        if (value == 0) return "";
                        int val = (int) value;
                        return Utils.localizeNumber(val);
                    }
                });
                dataSets.add(set);
            }

            for (BarDataSet ds : dataSets) data.addDataSet(ds);
            data.setBarWidth(barWidth);
        }

        xAxis.setAxisMinimum(0 - 1);
        // The maximum is size + 1 rather than size because grouped bars for record i are laid out
        // from x = i to i + 1, so the last group ends one unit past the last record index.
        xAxis.setAxisMaximum((stats.getData() != null ? stats.getData().size() : 0) + 1);

        chart.clear();
        chart.setData(data);
        // Only more than one series is regrouped; a single series keeps its bars centred on whole
        // x values, matching labels that are not centred in that case.
        if (data.getDataSetCount() > 1) chart.groupBars(0, groupSpace, barSpace);
        chart.resetZoom();
        chart.invalidate();
    }

}
