/*
 * Single-method contract for setting something up from an Android Context.
 */
package unnamed;

import android.content.Context;

public interface ContextInitializer {

	void initialize(Context context);
}
