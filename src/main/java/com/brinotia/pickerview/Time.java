/*
 * Holds a 12-hour clock time as hour, minute and meridian text, read back through getters;
 * toString zero-pads hour and minute, so 7, 5 and "PM" print as "07:05 PM".
 */
package com.brinotia.pickerview;

public class Time {
    int hour;
    int minute;
    String meridian;

    public Time(int hour, int minute, String meridian) {
        this.hour = hour;
        this.minute = minute;
        this.meridian = meridian;
    }

    private static String format2LenStr(int num) {
        return num < 10 ? "0" + num : String.valueOf(num);
    }

    public int getHour() {
        return this.hour;
    }

    public String getMeridian() {
        return this.meridian;
    }

    public int getMinute() {
        return this.minute;
    }

    @Override
    public String toString() {
        return format2LenStr(this.hour) + ":" + format2LenStr(this.minute) + " " + this.meridian;
    }
}
