/*
 * Shows a statistics screen. Two separate UserManager requests, one for statistics and one for
 * earnings, run with their own loading views and retry handlers, and the results fill eight bar
 * charts and an earnings table. onStatisticsLoaded stores the response and calls
 * populateAllCharts, which fills a shared color palette and hands each chart section to
 * populateStatsChart for single-value bars or to populateStackedChart for stacked bars. Both
 * builders find their header text views and CombinedChart by child position inside the section
 * layout, so the layout's nesting works as a contract. onEarningsLoaded writes averages and
 * monthly values into text views that already exist in the layout.
 */
package com.alvelor.therapist.Statistics;

import CustomViews.LoadManager;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.alvelor.therapist.Base.BaseActivity;
import com.alvelor.therapist.R;

import java.util.ArrayList;

import networking.beans.Earnings;
import networking.beans.StackedStats;
import networking.beans.Statistics;
import networking.beans.Stats;
import networking.managers.UserManager;

import interfaces.callbacks.StatisticsCallback;
import interfaces.callbacks.EarningsCallback;

public class StatisticsActivity extends BaseActivity implements StatisticsCallback, EarningsCallback {

    @BindView(R.id.chart1Layout)
    public LinearLayout chart1Layout;
    @BindView(R.id.chart2Layout)
    public LinearLayout chart2Layout;
    @BindView(R.id.chart3Layout)
    public LinearLayout chart3Layout;
    @BindView(R.id.chart4Layout)
    public LinearLayout chart4Layout;
    @BindView(R.id.chart5Layout)
    public LinearLayout chart5Layout;
    @BindView(R.id.chart6Layout)
    public LinearLayout chart6Layout;
    @BindView(R.id.chart7Layout)
    public LinearLayout chart7Layout;
    @BindView(R.id.chart8Layout)
    public LinearLayout chart8Layout;
    @BindView(R.id.earningsLoadManager)
    public LoadManager earningsLoadManager;
    @BindView(R.id.earningsMonthsLayout)
    public LinearLayout earningsMonthsLayout;
    @BindView(R.id.earningsEGPLayout)
    public LinearLayout earningsEGPLayout;
    @BindView(R.id.earningsUSDLayout)
    public LinearLayout earningsUSDLayout;
    @BindView(R.id.averageEarningsEgp)
    public TextView averageEarningsEgp;
    @BindView(R.id.averageEarningsUsd)
    public TextView averageEarningsUsd;

    /**
     * Palette for the stacked charts, which read entry i for stack segment i. populateAllCharts
     * appends four colors, so a stacked bar may have at most as many values as this list holds.
     */
    public ArrayList<Integer> chartColors = new ArrayList<>();
    /**
     * The last successful statistics response. populateAllCharts does nothing while it is null.
     */
    public Statistics statistics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics);
        // Binding must follow setContentView because the views are looked up in the layout that
        // call sets.
        ButterKnife.bind(this);

        // Both requests start together. Their callbacks come back separately, and each one drives
        // only its own load manager.
        loadStatistics();
        loadEarnings();
    }

    private void loadEarnings() {

        // Retry calls loadEarnings again, which installs the same listener again and restarts the
        // request.
        earningsLoadManager.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadEarnings();
            }
        });
        earningsLoadManager.startLoading();
        // The activity is the EarningsCallback, so onEarningsLoaded settles earningsLoadManager.
        new UserManager(this).getEarnings(this);

    }

    private void loadStatistics() {

        // Statistics use the activity-wide load manager from getLoadManager, while earnings use
        // the separate earningsLoadManager.
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadStatistics();
            }
        });
        getLoadManager().startLoading();
        new UserManager(this).getStatistics(this);

    }

    /**
     * Fills one chart section from a Stats object. It sets the header texts, styles the legend and
     * axes, and builds one bar per data item at x equal to the item's index, then hands the data
     * to the chart.
     */
    private void populateStatsChart(Stats stats, LinearLayout chartLayout) {

        // Read once and reused by each styling call below.
        int textColor = ContextCompat.getColor(this, R.color.textColorSchema7);

        // header texts sit in the first child (title row first, totals row third), the chart is the second child
        TextView title = (TextView) ((LinearLayout) ((LinearLayout) chartLayout.getChildAt(0)).getChildAt(0)).getChildAt(0);
        TextView period = (TextView) ((LinearLayout) ((LinearLayout) chartLayout.getChildAt(0)).getChildAt(0)).getChildAt(1);
        TextView totalNumber = (TextView) ((LinearLayout) ((LinearLayout) chartLayout.getChildAt(0)).getChildAt(2)).getChildAt(0);
        TextView totalPhrase = (TextView) ((LinearLayout) ((LinearLayout) chartLayout.getChildAt(0)).getChildAt(2)).getChildAt(1);
        // The section's second child must be the chart. Any other view there fails the cast with a
        // ClassCastException.
        CombinedChart combinedChart = (CombinedChart) chartLayout.getChildAt(1);

        title.setText(stats.getTitle());
        period.setText(stats.getPeriod());
        // String.valueOf matters here, because TextView.setText given an int reads it as a string
        // resource id.
        totalNumber.setText(String.valueOf(stats.getTotalNumber()));
        totalPhrase.setText(stats.getTotalPhrase());

        combinedChart.getDescription().g(false);
        combinedChart.setDrawGridBackground(false);
        combinedChart.setDrawBarShadow(false);
        combinedChart.setHighlightFullBarEnabled(false);
        combinedChart.setPinchZoom(false);

        Legend l = combinedChart.getLegend();
        l.k0(true);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.T(false);
        l.h(textColor);

        YAxis rightAxis = combinedChart.getAxisRight();
        rightAxis.g0(true);
        rightAxis.f0(false);
        rightAxis.J0(false);
        rightAxis.d0(0);
        rightAxis.h0(false);
        rightAxis.h(textColor);

        final YAxis leftAxis = combinedChart.getAxisLeft();
        leftAxis.g0(true);
        leftAxis.f0(false);
        leftAxis.J0(false);
        leftAxis.d0(0);
        leftAxis.h0(true);
        leftAxis.h(textColor);
        // Labels only whole values. 3.0 casts to 3, which equals the value, so it shows "3". 2.5
        // casts to 2, which does not, so it gets an empty label, and fractional grid steps stay
        // blank.
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int iv = (int) value;
                if (iv == value)
                    return "" + iv;
                return "";
            }
        });


        final XAxis xAxis = combinedChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.d0(0);
        xAxis.j0(1 - 0);
        xAxis.g0(false);
        xAxis.h(textColor);
        // Maps an x position back to a data item's name. 2.7 truncates to index 2, while index -1,
        // an index past the last item or a null list all give an empty label.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int i = (int) value;
                if (i >= 0 && stats.getData() != null && i < stats.getData().size())
                    return stats.getData().get(i).getName();
                return "";
            }
        });

        CombinedData data = new CombinedData();

        // bar chart data
        {
            // With null or empty data no bar data is added, and the chart is given an empty
            // CombinedData.
            if (stats.getData() != null && !stats.getData().isEmpty()) {

                ArrayList<BarEntry> entries = new ArrayList<>();
                for (int i = 0; i < stats.getData().size(); i++) {
                    // Each bar's x is its list index, which is what the x-axis formatter relies
                    // on. The item itself is attached as the entry's data object.
                    entries.add(new BarEntry(i, stats.getData().get(i).getValue(), stats.getData().get(i)));
                }

                BarDataSet set = new BarDataSet(entries, stats.getTitle());
                set.v1(ContextCompat.getColor(this, R.color.colorSchema1));
                set.Q(textColor);
                set.A0(10f);
                // The bars are plotted against the left axis, whose integer-only formatter is set
                // above.
                set.setAxisDependency(YAxis.AxisDependency.LEFT);
                set.setValueFormatter(
                        new IValueFormatter() {
                            @Override
                            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {

                                // A zero bar gets no value label, and other values are truncated,
                                // so 4.9 prints "4".
                                if (value == 0) return "";
                                return String.valueOf((int) value);
                            }
                        }
                );
                BarData d = new BarData();
                d.a(set);
                d.T(.45f);
                // The bar data goes into the combined container, which is the only data this chart
                // receives.
                data.setData(d);
            }
        }


        xAxis.d0(-1);
        xAxis.b0(stats.getData() != null ? stats.getData().size() : 0);

        combinedChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

            }

            @Override
            public void onNothingSelected() {
            }
        });

        combinedChart.s();
        // The chart's data is replaced on every call, so a later response redraws the same chart,
        // and invalidate asks for the redraw.
        combinedChart.setData(data);
        combinedChart.getLegend().g(false);
        combinedChart.I0();
        combinedChart.invalidate();

    }

    /**
     * Uses the same header and axis setup as populateStatsChart. The difference is that each bar
     * is a stack built from an item's values array and colored segment by segment from
     * chartColors.
     */
    private void populateStackedChart(StackedStats stats, LinearLayout chartLayout) {

        int textColor = ContextCompat.getColor(this, R.color.textColorSchema7);

        // header texts sit in the first child (title row first, totals row third), the chart is the second child
        TextView title = (TextView) ((LinearLayout) ((LinearLayout) chartLayout.getChildAt(0)).getChildAt(0)).getChildAt(0);
        TextView period = (TextView) ((LinearLayout) ((LinearLayout) chartLayout.getChildAt(0)).getChildAt(0)).getChildAt(1);
        TextView totalNumber = (TextView) ((LinearLayout) ((LinearLayout) chartLayout.getChildAt(0)).getChildAt(2)).getChildAt(0);
        TextView totalPhrase = (TextView) ((LinearLayout) ((LinearLayout) chartLayout.getChildAt(0)).getChildAt(2)).getChildAt(1);
        CombinedChart combinedChart = (CombinedChart) chartLayout.getChildAt(1);

        title.setText(stats.getTitle());
        period.setText(stats.getPeriod());
        totalNumber.setText(String.valueOf(stats.getTotalNumber()));
        totalPhrase.setText(stats.getTotalPhrase());

        combinedChart.getDescription().g(false);
        combinedChart.setDrawGridBackground(false);
        combinedChart.setDrawBarShadow(false);
        combinedChart.setHighlightFullBarEnabled(false);
        combinedChart.setPinchZoom(false);

        Legend l = combinedChart.getLegend();
        l.k0(true);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.T(false);
        l.h(textColor);

        YAxis rightAxis = combinedChart.getAxisRight();
        rightAxis.g0(true);
        rightAxis.f0(false);
        rightAxis.J0(false);
        rightAxis.d0(0);
        rightAxis.h0(false);
        rightAxis.h(textColor);

        final YAxis leftAxis = combinedChart.getAxisLeft();
        leftAxis.g0(true);
        leftAxis.f0(false);
        leftAxis.J0(false);
        leftAxis.d0(0);
        leftAxis.h0(true);
        leftAxis.h(textColor);
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int iv = (int) value;
                if (iv == value)
                    return "" + iv;
                return "";
            }
        });


        final XAxis xAxis = combinedChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.d0(0);
        xAxis.j0(1 - 0);
        xAxis.g0(false);
        xAxis.h(textColor);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int i = (int) value;
                if (i >= 0 && stats.getData() != null && i < stats.getData().size())
                    return stats.getData().get(i).getName();
                return "";
            }
        });

        CombinedData data = new CombinedData();

        // bar chart data
        {
            // Null or empty data leaves the combined data empty, just as in populateStatsChart.
            if (stats.getData() != null && !stats.getData().isEmpty()) {

                // After the loop this holds the values length of the last item only, so every item
                // is expected to have the same number of values.
                int colors = 0;

                ArrayList<BarEntry> entries = new ArrayList<>();
                for (int i = 0; i < stats.getData().size(); i++) {
                    colors = stats.getData().get(i).getValues().length;
                    // Passing the values array makes the entry a stacked bar with one segment per
                    // value.
                    entries.add(new BarEntry(i, stats.getData().get(i).getValues(), stats.getData().get(i)));
                }

                // If the last item has 3 values, colorArray takes the first three palette colors.
                // A count larger than chartColors' size makes get throw IndexOutOfBoundsException.
                int[] colorArray = new int[colors];
                for (int i = 0; i < colors; i++) {
                    colorArray[i] = chartColors.get(i);
                }

                BarDataSet set = new BarDataSet(entries, stats.getTitle());
                set.V1(stats.getVariableNames());
                // Segment i of every bar is drawn in colorArray[i].
                set.setColors(colorArray);
                set.Q(textColor);
                set.A0(10f);
                set.setAxisDependency(YAxis.AxisDependency.LEFT);
                set.setValueFormatter(
                        new IValueFormatter() {
                            @Override
                            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {

                                // Empty segments get no label, and the remaining values are shown
                                // truncated to whole numbers.
                                if (value == 0) return "";
                                return String.valueOf((int) value);
                            }
                        }
                );

                BarData d = new BarData();
                d.a(set);
                d.T(.45f);
                data.setData(d);
            }
        }


        xAxis.d0(-1);
        xAxis.b0(stats.getData() != null ? stats.getData().size() : 0);

        combinedChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

            }

            @Override
            public void onNothingSelected() {
            }
        });

        combinedChart.s();
        combinedChart.setData(data);
        combinedChart.getLegend().g(true);
        combinedChart.I0();
        combinedChart.invalidate();

    }

    /**
     * Maps each part of the response to its section. Charts 1 to 4 and 7 are single bars, and
     * charts 5, 6 and 8 are stacked.
     */
    private void populateAllCharts() {
        if (statistics == null)
            return;

        // colors
        chartColors.add(ContextCompat.getColor(this, R.color.colorSchema1));
        chartColors.add(ContextCompat.getColor(this, R.color.colorSchema4));
        chartColors.add(ContextCompat.getColor(this, R.color.colorSchema2));
        chartColors.add(ContextCompat.getColor(this, R.color.colorSchema5));

        // The palette above has to be filled before this point, because the stacked charts read it
        // while being built.
        populateStatsChart(statistics.getNumOfClientsOneSession(), chart1Layout);
        populateStatsChart(statistics.getNumOfClientsTwoSessions(), chart2Layout);
        populateStatsChart(statistics.getNumOfClientsThreePlusSessions(), chart3Layout);
        populateStatsChart(statistics.getFinishedSessions(), chart4Layout);
        populateStackedChart(statistics.getDurationDistrib(), chart5Layout);
        populateStackedChart(statistics.getCurrencyDistrib(), chart6Layout);
        populateStatsChart(statistics.gettSlotCount(), chart7Layout);
        populateStackedChart(statistics.getRetentionRate(), chart8Layout);
    }

    @Override
    public void onStatisticsLoaded(Statistics statistics, boolean success, String message) {
        // A success flag that comes with a null body is handled as a failure.
        if (success && statistics != null) {
            getLoadManager().finishLoading(true);
            // Stored before populateAllCharts runs, because that method reads the field and not
            // the parameter.
            this.statistics = statistics;
            populateAllCharts();
        } else {
            // The server message is passed to the load manager's failure state, from which the
            // retry listener can reload.
            getLoadManager().failLoading(false, message);
        }
    }

    @Override
    public void onEarningsLoaded(Earnings earnings, boolean success, String message) {
        // As with statistics, a null body counts as a failure even when success is true.
        if (success && earnings != null) {
            earningsLoadManager.finishLoading(true);

            // avg
            if(earnings.getAverage() != null) {
                averageEarningsUsd.setText(String.valueOf(earnings.getAverage().getUSD()));
                averageEarningsEgp.setText(String.valueOf(earnings.getAverage().getEGP()));
            }

            // earnings table
            if (earnings.getEarnings() != null) {
                // Rows are filled only as far as both the response and the prebuilt month views
                // allow. 14 months with 12 views fills 12, and 3 months leaves the other views as
                // they were. The EGP and USD layouts are indexed alongside, so they need at least
                // as many children as the month layout.
                for (int i = 0; i < earnings.getEarnings().size() && i < earningsMonthsLayout.getChildCount(); i++) {
                    if (i < earnings.getEarnings().size()) {
                        ((TextView) earningsMonthsLayout.getChildAt(i)).setText(earnings.getEarnings().get(i).getMonthName());
                        ((TextView) earningsEGPLayout.getChildAt(i)).setText(String.valueOf(earnings.getEarnings().get(i).getEGP()));
                        ((TextView) earningsUSDLayout.getChildAt(i)).setText(String.valueOf(earnings.getEarnings().get(i).getUSD()));
                    }
                }
            }
        } else {
            earningsLoadManager.failLoading(false, message);
        }
    }

}
