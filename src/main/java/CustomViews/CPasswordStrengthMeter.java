package CustomViews;

import android.content.Context;
import android.util.AttributeSet;

import se.zalnono.gustav.passwordstrengthmeter.PasswordStrengthCalculator;
import se.zalnono.gustav.passwordstrengthmeter.PasswordStrengthMeter;

/**
 * Meter that scores passwords from 0 to 5. Any password of at least 8 characters is accepted.
 */
public class CPasswordStrengthMeter extends PasswordStrengthMeter {

    /**
     * Overwritten by every calculation, so getLevel returns the last computed score, or 0 before
     * any.
     */
    int level;

    public CPasswordStrengthMeter(Context context) {
        super(context);
        level = 0;
        init();
    }

    public CPasswordStrengthMeter(Context context, AttributeSet attrs) {
        super(context, attrs);
        level = 0;
        init();
    }

    private void init() {
        setPasswordStrengthCalculator(new PasswordStrengthCalculator() {

            @Override
            public int getMinimumLength() {
                return 8;
            }

            @Override
            public boolean passwordAccepted(int level) {
                // Any level above 0 is accepted, which means any password of 8 or more characters.
                return level > 0;
            }

            @Override
            public int calculatePasswordSecurityLevel(String password) {
                level = 0;

                // Under 8 characters scores 0 regardless of content.
                if (password.length() < getMinimumLength())
                    return 0;

                level++;

                //checks if there are lower and uppercase characters
                boolean hasLowerCase = !password.equals(password.toLowerCase());
                boolean hasUpperCase = !password.equals(password.toUpperCase());

                if (hasLowerCase && hasUpperCase)
                    level++;

                //checks if there is at least one number
                if (password.matches(".*\\d.*"))
                    level++;

                //checks if there is at least one special character
                if (password.matches(".*[!@#€£©§|≈$%^&*].*"))
                    level++;

                //checks if the password is at least one and a half times the minimum length
                if (password.length() >= getMinimumLength() * 1.5)
                    level++;

                // Example: "Abcdefg1!xyz" has length 12, which is 8 × 1.5. It gains 1 each for
                // length, mixed case, digit, symbol and length ≥ 12, giving 5.
                return level;
            }

            @Override
            public void onPasswordAccepted(String password) {

            }
        });
    }

    public int getLevel() {
        return level;
    }
}
