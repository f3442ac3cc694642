/*
 * Value holder for a calendar date, with a zero-based month as used by java.util.Calendar. It
 * builds Calendar objects from its fields to produce a Date, check for today or an earlier day,
 * and print as year-month-day. Equality compares only day, month and year.
 */
package com.cyrotor.customizablecalendar.models;

import android.text.format.DateUtils;

import java.util.Calendar;
import java.util.Date;

public class Day {

    /**
     * month is zero-based, matching Calendar.MONTH: 0 is January.
     */
    private int day, month, year;

    public Day(int day, int month, int year) {
        this.day = day;
        this.month = month;
        this.year = year;
    }

    public Day(int day, int month, int year, DayType dayType) {
        this.day = day;
        this.month = month;
        this.year = year;
        this.dayType = dayType;
    }

    /**
     * Stays null when the three-argument constructor is used.
     */
    private DayType dayType;

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof Day))
            return false;
        Day nday = (Day) obj;

        // dayType is not compared, so a PREVIOUS_MONTH and a CURRENT_MONTH Day with the same date
        // are equal.
        return nday.getDay() == this.day && nday.getMonth() == this.month && nday.getYear() == this.year;
    }

    public Date getDate() {
        // The Calendar starts at the current instant, so the returned Date keeps the current time
        // of day. Out-of-range days roll over under Calendar's lenient default: day 31 with month
        // 1 gives a date in March.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        return calendar.getTime();
    }

    public int getDay() {
        return day;
    }

    public DayType getDayType() {
        return dayType;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }

    public boolean isBeforeToday() {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.YEAR, year);
        day.set(Calendar.MONTH, month);
        day.set(Calendar.DAY_OF_MONTH, this.day);
        // Today returns false even though its time of day is set from "now". Any other day is
        // compared to the current instant, so yesterday gives true and tomorrow gives false.
        if (DateUtils.isToday(day.getTimeInMillis()))
            return false;
        return day.compareTo(Calendar.getInstance()) < 0;
    }

    public boolean isToday() {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.YEAR, year);
        day.set(Calendar.MONTH, month);
        day.set(Calendar.DAY_OF_MONTH, this.day);
        return DateUtils.isToday(day.getTimeInMillis());
    }

    @Override
    public String toString() {
        // Adds 1 to the zero-based month and pads month and day to two digits. Day 5 with month 0
        // prints as year + "-01-05".
        return this.year + "-" +
                ((this.month + 1 < 10)?"0":"") + (this.month + 1) + "-" +
                ((this.day < 10)?"0":"") + this.day;
    }

    public enum DayType{
        CURRENT_MONTH, NEXT_MONTH, PREVIOUS_MONTH
    }
}
