package unnamed;

import android.text.method.PasswordTransformationMethod;

/**
 * Masks the password field. The login screen swaps it for null to show the password and checks
 * for this type to tell which of the two states the field is in.
 */
public class PasswordMaskTransformation extends PasswordTransformationMethod {
}
