/*
 * Holds the Android string resource ids for the generic security popup's title, message and
 * button, copied from R once when the class initialises.
 */
package unnamed;

import com.samsung.android.sure.merchant.R;

public abstract class StringResourceIds {
   
   // ----------------------------- MEMBER VARIABLES ---------------------------
	
	public static final int titleResId;
	public static final int messageResId;
	public static final int buttonResId;
	
	
	static
	{
		titleResId = R.string.generic_security_popup_title;
		messageResId = R.string.generic_security_popup_message;
		buttonResId = R.string.generic_security_popup_button;
	}
}
