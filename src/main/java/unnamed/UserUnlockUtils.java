/*
 * Reports whether the current user is unlocked by asking the UserManager system service through
 * the nested UnlockChecker.
 */
package unnamed;

import android.content.Context;
import android.os.UserManager;

public abstract class UserUnlockUtils {
    public static boolean isUserUnlocked(Context context) {
        return UnlockChecker.isUserUnlocked(context);
    }

    public static abstract class UnlockChecker {
        public static boolean isUserUnlocked(Context c) {
            return c.getSystemService(UserManager.class).isUserUnlocked();
        }
    }
}
