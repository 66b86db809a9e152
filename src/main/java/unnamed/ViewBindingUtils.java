/*
 * Inflates the KFS agreement layout and returns its view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.samsung.android.sure.merchant.R;

/**
 * The view binding of the KFS agreement screen, as the generated binding's inflate would give it.
 */
public final class ViewBindingUtils {
    private ViewBindingUtils() {
    }

    public static View inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true and a parent given, LayoutInflater returns parent itself rather
        // than the inflated layout.
        return inflater.inflate(R.layout.fragment_kfs_agreement, parent, attachToParent);
    }
}
