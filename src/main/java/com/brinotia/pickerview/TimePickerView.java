/*
 * Shows a 12-hour time picker built from three scrolling LoopView wheels for hour, minute and
 * AM/PM, inflated from a layout in init. Each wheel's listener writes its selected index into
 * hourPos, minutePos or meridianPos, the shared state that getSelectedTime turns into a Time and
 * setSelectedTime overwrites from a Date. Styled attributes set text size and colours before
 * initPickerViews fills the lists and preselects the coming minute.
 */
package com.brinotia.pickerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView extends FrameLayout {
    private LoopView hourLoopView;
    private LoopView meridianLoopView;
    private LoopView minuteLoopView;
    /**
     * Indexes into the three lists; hour index 0 shows "01" and index 11 shows "12".
     */
    private int hourPos = 0;
    private int minutePos = 0;
    private int meridianPos = 0;
    /**
     * Filled once by initPickerViews and then only read.
     */
    List<String> hourList = new ArrayList();
    List<String> minList = new ArrayList();
    List<String> meridianList = new ArrayList();

    private static String format2LenStr(int num) {
        return num < 10 ? "0" + num : String.valueOf(num);
    }

    private void initPickerViews() {
        Calendar next = Calendar.getInstance();
        // Preselect the next minute, carrying into the hour and meridian at the end of the hour
        next.add(Calendar.MINUTE, 1);
        // Calendar.HOUR runs 0 to 11, so subtracting 1 maps 1..11 onto indexes 0..10; at 3 PM HOUR
        // is 3, giving index 2, shown as "03".
        this.hourPos = next.get(Calendar.HOUR) - 1;
        int minute = next.get(Calendar.MINUTE);
        this.minutePos = minute;
        if (minute >= 60) {
            this.minutePos = 0;
        }
        // AM_PM is 0 for AM and 1 for PM, matching the order AM, PM is added below.
        this.meridianPos = next.get(Calendar.AM_PM);
        for (int hour = 1; hour <= 12; hour++) {
            this.hourList.add(format2LenStr(hour));
        }
        // Calendar hour 0 stands for 12, the last entry
        if (this.hourPos == -1) {
            this.hourPos = this.hourList.size() - 1;
        }
        for (int min = 0; min < 60; min++) {
            this.minList.add(format2LenStr(min));
        }
        this.meridianList.add("AM");
        this.meridianList.add("PM");
        this.hourLoopView.setDataList(this.hourList);
        this.hourLoopView.setInitPosition(this.hourPos);
        this.minuteLoopView.setDataList(this.minList);
        this.minuteLoopView.setInitPosition(this.minutePos);
        this.meridianLoopView.setDataList(this.meridianList);
        this.meridianLoopView.setInitPosition(this.meridianPos);
    }

    private void init(Context context, AttributeSet attributeSet) {
        int lineColor;
        int unselectedColor = -16777216;
        ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.time_picker_view, this);
        this.hourLoopView = (LoopView) findViewById(R.id.picker_hour);
        this.minuteLoopView = (LoopView) findViewById(R.id.picker_minute);
        this.meridianLoopView = (LoopView) findViewById(R.id.picker_meridian);
        // With no attribute set, as from the one-argument constructor, the defaults set here and
        // in the else branch stay in force.
        TypedArray typedArray = attributeSet != null ? getContext().obtainStyledAttributes(attributeSet, R.styleable.TimePickerView) : null;
        int textSize = sp2px(context, 14.0f);
        int selectedColor = -65536;
        if (typedArray != null) {
            selectedColor = typedArray.getColor(R.styleable.TimePickerView_tpv_selectedColor, -65536);
            unselectedColor = typedArray.getColor(R.styleable.TimePickerView_tpv_unselectedColor, -16777216);
            int color = typedArray.getColor(R.styleable.TimePickerView_tpv_lineColor, -16777216);
            textSize = typedArray.getDimensionPixelSize(R.styleable.TimePickerView_tpv_textSize, textSize);
            // Recycled only after every read, since a recycled array must not be read again.
            typedArray.recycle();
            lineColor = color;
        } else {
            lineColor = -16777216;
        }
        // Keep the position fields in step with scrolling so getSelectedTime reports what the
        // wheels show.
        this.hourLoopView.setLoopListener(new LoopScrollListener() {
            @Override
            public void onItemSelect(int position) {
                TimePickerView.this.hourPos = position;
            }
        });
        this.minuteLoopView.setLoopListener(new LoopScrollListener() {
            @Override
            public void onItemSelect(int position) {
                TimePickerView.this.minutePos = position;
            }
        });
        this.meridianLoopView.setLoopListener(new LoopScrollListener() {
            @Override
            public void onItemSelect(int position) {
                TimePickerView.this.meridianPos = position;
            }
        });
        float f = textSize;
        this.hourLoopView.setTextSize(f);
        this.minuteLoopView.setTextSize(f);
        this.meridianLoopView.setTextSize(f);
        this.hourLoopView.setColors(selectedColor, unselectedColor, lineColor);
        this.minuteLoopView.setColors(selectedColor, unselectedColor, lineColor);
        this.meridianLoopView.setColors(selectedColor, unselectedColor, lineColor);
        // Runs last because it needs the wheels found and styled; a second call would append
        // duplicate entries to the lists.
        initPickerViews();
    }

    public TimePickerView(Context context) {
        super(context);
        init(context, null);
    }

    public TimePickerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, attributeSet);
    }

    public TimePickerView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init(context, attributeSet);
    }

    private int sp2px(Context context, float f) {
        // Adding 0.5 before truncation rounds non-negative results to the nearest pixel; 14sp at
        // scaledDensity 2.75 gives 38.5 + 0.5 = 39.
        return (int) ((f * context.getResources().getDisplayMetrics().scaledDensity) + 0.5f);
    }

    public Time getSelectedTime() {
        // Reverses the hour mapping: positions 11, 30 and 1 give hour 12, minute 30 and "PM".
        return new Time(this.hourPos + 1, this.minutePos, this.meridianList.get(this.meridianPos));
    }

    public void setSelectedTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Uses the same mapping as initPickerViews; the -1 fix-up below needs hourList to hold its
        // 12 entries, which every constructor ensures through init.
        this.hourPos = calendar.get(Calendar.HOUR) - 1;
        int minute = calendar.get(Calendar.MINUTE);
        this.minutePos = minute;
        if (minute >= 60) {
            this.minutePos = 0;
        }
        this.meridianPos = calendar.get(Calendar.AM_PM);
        if (this.hourPos == -1) {
            this.hourPos = this.hourList.size() - 1;
        }
        // Only the wheels are moved here; the position fields were already set above, before any
        // listener call.
        this.hourLoopView.setInitPosition(this.hourPos);
        this.minuteLoopView.setInitPosition(this.minutePos);
        this.meridianLoopView.setInitPosition(this.meridianPos);
    }
}
