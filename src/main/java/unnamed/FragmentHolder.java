/*
 * Abstract subclass that passes a fragment and a unique id to FragmentViolation.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public abstract class FragmentHolder extends FragmentViolation {
    public FragmentHolder(Fragment fragment, String uniqueId) {
        super(fragment, uniqueId);
    }
}
