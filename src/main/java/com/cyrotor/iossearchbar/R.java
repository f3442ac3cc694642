package com.cyrotor.iossearchbar;

public final class R {
	private R() {}
	public static final class attr {
		private attr() {}
		public static final int cornersRadius = 2130969015;
		public static final int isb_hint = 2130969292;
		public static final int isb_hintColor = 2130969293;
		public static final int isb_textColor = 2130969294;
	}
	public static final class color {
		private color() {}
		public static final int searchbar_gray = 2131100600;
	}
	public static final class dimen {
		private dimen() {}
		public static final int searchbar_default_corners_radius;
		public static final int searchbar_default_padding;
		public static final int searchbar_dp10 = 2131166084;
		public static final int searchbar_dp15 = 2131166085;
		public static final int searchbar_dp25 = 2131166086;
		public static final int searchbar_dp33 = 2131166087;
		public static final int searchbar_dp5 = 2131166088;
		public static final int searchbar_sp14 = 2131166089;
		static {
			searchbar_default_corners_radius = 2131166082;
			searchbar_default_padding = 2131166083;
		}
	}
	public static final class drawable {
		private drawable() {}
		public static final int ic_circular_cancel = 2131231263;
		public static final int ic_search = 2131231319;
	}
	public static final class id {
		private id() {}
		public static final int cancelButton;
		public static final int cardView;
		public static final int searchEditText;
		static {
			cancelButton = 2131361991;
			cardView = 2131361995;
			searchEditText = 2131362826;
		}
	}
	public static final class layout {
		private layout() {}
		public static final int search_bar_layout;
		static {
			search_bar_layout = 2131558682;
		}
	}
	public static final class string {
		private string() {}
		public static final int search = 2131953512;
	}
	public static final class styleable {
		private styleable() {}
		public static final int iOSSearchBar_cornersRadius;
		public static final int iOSSearchBar_isb_hint;
		public static final int iOSSearchBar_isb_hintColor;
		public static final int iOSSearchBar_isb_textColor;
		public static final int[] iOSSearchBar;
		static {
			iOSSearchBar_cornersRadius = 0;
			iOSSearchBar_isb_hint = 1;
			iOSSearchBar_isb_hintColor = 2;
			iOSSearchBar_isb_textColor = 3;
			iOSSearchBar = new int[]{2130969015, 2130969292, 2130969293, 2130969294};
		}
	}
}
