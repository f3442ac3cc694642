package com.cyrotor.customizablecalendar;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int Fri = 2131361816;
        public static final int Mon = 2131361825;
        public static final int Sat = 2131361835;
        public static final int Sun = 2131361838;
        public static final int Thu = 2131361841;
        public static final int Tue = 2131361843;
        public static final int Wed = 2131361844;
        public static final int apr = 2131361933;
        public static final int aug = 2131361952;
        public static final int dec = 2131362125;
        public static final int feb = 2131362264;
        public static final int jan = 2131362471;
        public static final int jul = 2131362473;
        public static final int jun = 2131362476;
        public static final int mar = 2131362529;
        public static final int may = 2131362558;
        public static final int nov = 2131362668;
        public static final int oct = 2131362671;
        public static final int sep = 2131362853;

        private id() {
        }
    }

    public static final class string {
        public static final int app_name = 2131951671;

        private string() {
        }
    }

    public static final class styleable {
        public static final int[] ViewPagerCalendar = {R.attr.autoLoad, R.attr.cellLayout, R.attr.month, R.attr.weekStart, R.attr.year};
        public static final int ViewPagerCalendar_autoLoad = 0;
        public static final int ViewPagerCalendar_cellLayout = 1;
        public static final int ViewPagerCalendar_month = 2;
        public static final int ViewPagerCalendar_weekStart = 3;
        public static final int ViewPagerCalendar_year = 4;

        private styleable() {
        }
    }

    public static final class attr {
        public static final int autoLoad = 2130968656;
        public static final int cellLayout = 2130968803;
        public static final int month = 2130969570;
        public static final int weekStart = 2130970235;
        public static final int year = 2130970250;

        private attr() {
        }
    }
}
