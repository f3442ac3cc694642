package se.zalnono.gustav.passwordstrengthmeter;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int animateChanges = 0x7f040039;
        public static final int animationDuration = 0x7f04003e;
        public static final int labelTextSize = 0x7f04030a;
        public static final int showStrengthBar = 0x7f040511;
        public static final int showStrengthLabel = 0x7f040512;
        public static final int strengthBarHeight = 0x7f040550;

        private attr() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f130037;

        private string() {
        }
    }

    public static final class styleable {
        public static final int PasswordStrengthMeter_animateChanges = 0x00000000;
        public static final int PasswordStrengthMeter_animationDuration = 0x00000001;
        public static final int PasswordStrengthMeter_labelTextSize = 0x00000002;
        public static final int PasswordStrengthMeter_showStrengthBar = 0x00000003;
        public static final int PasswordStrengthMeter_showStrengthLabel = 0x00000004;
        public static final int PasswordStrengthMeter_strengthBarHeight = 0x00000005;
        public static final int[] PasswordStrengthMeter =
                new int[]{
                        0x7f040039, 0x7f04003e, 0x7f04030a, 0x7f040511, 0x7f040512, 0x7f040550
                };

        private styleable() {
        }
    }
}
