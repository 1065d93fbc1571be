/*
 * Matches the whole string against Android's built-in e-mail address pattern.
 */
package oblavia.com.redspira.util;

import android.util.Patterns;

public class EmailUtil {

    private EmailUtil() {}

    public static boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
