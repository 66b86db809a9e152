/*
 * Keeps one static Boolean shared by every instance: e stores a value, g returns it or throws
 * IllegalStateException while none is stored, isSet tests for a value and clear sets the field
 * back to null.
 */
package unnamed;

public final class CanFocusState implements androidx.compose.ui.focus.d {
        public static final CanFocusState INSTANCE = new CanFocusState();
        public static Boolean canFocusValue;

        @Override
        public void e(boolean z) {
            canFocusValue = z;
        }

        @Override
        public boolean g() {
            Boolean bool = canFocusValue;
            if (bool == null) {
                throw new IllegalStateException("canFocus is read before it is written");
            }
            return bool;
        }

        public final boolean isSet() {
            return canFocusValue != null;
        }

        public final void clear() {
            canFocusValue = null;
        }
    }
