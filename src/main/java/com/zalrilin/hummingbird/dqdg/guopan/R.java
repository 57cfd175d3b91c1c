package com.zalrilin.hummingbird.dqdg.guopan;

public final class R {
	public static final class attr {
	}

	public static final class drawable {
		public static final int ic_launcher = 0x7f020000;
		public static final int icon = 0x7f020001;
		public static final int img_tiaoguo_word = 0x7f020002;
	}

	public static final class id {
		public static final int imageView = 0x7f060000;
		public static final int progress_horizontal = 0x7f060002;
		public static final int text = 0x7f060001;
	}

	public static final class layout {
		public static final int notification = 0x7f030000;
	}

	public static final class string {
		public static final int Cancle = 0x7f040004;
		public static final int Sure = 0x7f040003;
		public static final int SureToExitMsg = 0x7f040002;
		public static final int SureToExitTitle = 0x7f040001;
		public static final int app_name = 0x7f040000;
	}

	public static final class style {
		public static final int AppBaseTheme = 0x7f050000;
		public static final int AppTheme = 0x7f050001;
	}
}
