/*
 * Wraps a plain int as a component kind with seven named values, 0 through 6, assigned once in the
 * static initializer. Equality and hashing go by the wrapped int alone, and toString turns it into
 * a display name, with "Unknown" for any int outside the seven. The Companion getters forward to
 * the static getters, so both routes return the same constants.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ComponentType {
    /**
     * The wrapped int; nothing limits it to the seven named values, since of() and the constructor
     * accept any int.
     */
    public final int value;
    public static final Companion Companion = new Companion(null);
    public static final int BUTTON;
    public static final int CHECKBOX;
    public static final int SWITCH;
    public static final int RADIO_BUTTON;
    public static final int TAB;
    public static final int IMAGE;
    public static final int DROPDOWN_LIST;

    public static final class Companion {
        public final int getButton() {
            return ComponentType.getButton();
        }


        public final int getCheckbox() {
            return ComponentType.getCheckbox();
        }


        public final int getSwitch() {
            return ComponentType.getSwitch();
        }


        public final int getRadioButton() {
            return ComponentType.getRadioButton();
        }


        public final int getTab() {
            return ComponentType.getTab();
        }


        public final int getImage() {
            return ComponentType.getImage();
        }


        public final int getDropdownList() {
            return ComponentType.getDropdownList();
        }
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }


    public static final int getButton() {
        return BUTTON;
    }


    public static final int getCheckbox() {
        return CHECKBOX;
    }


    public static final int getSwitch() {
        return SWITCH;
    }


    public static final int getRadioButton() {
        return RADIO_BUTTON;
    }


    public static final int getTab() {
        return TAB;
    }


    public static final int getImage() {
        return IMAGE;
    }


    public static final int getDropdownList() {
        return DROPDOWN_LIST;
    }


    @Override
    public String toString() {
        return toName(this.value);
    }


    /**
     * Boxes the int in a new wrapper on every call, so two results compare equal but are not the
     * same object.
     */
    public static final ComponentType of(int v) {
        return new ComponentType(v);
    }

    public static int constant(int v) {
        return v;
    }

    public ComponentType(int value) {
        this.value = value;
    }

    /**
     * Returns false for null or any non-ComponentType, including a bare Integer holding the same
     * number.
     */
    public static boolean equalsValue(int value, Object other) {
        if (!(other instanceof ComponentType)) {
            return false;
        } else {
            return value == ((ComponentType) other).unbox();
        }
    }

    public final int unbox() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return equalsValue(this.value, other);
    }

    public static int hashOf(int value) {
        return Integer.hashCode(value);
    }

    @Override
    public int hashCode() {
        return hashOf(this.value);
    }

    public static String toName(int value) {
        // Tests the named values in order and falls back to "Unknown"; for example 4 gives "Tab",
        // 6 gives "DropdownList", and 9 or -1 give "Unknown".
        return sameType(value, BUTTON) ? "Button" : (sameType(value, CHECKBOX) ? "Checkbox" : (sameType(value, SWITCH) ? "Switch" : (sameType(value, RADIO_BUTTON) ? "RadioButton" : (sameType(value, TAB) ? "Tab" : (sameType(value, IMAGE) ? "Image" : (sameType(value, DROPDOWN_LIST) ? "DropdownList" : "Unknown"))))));
    }

    public static final boolean sameType(int value, int other) {
        return value == other;
    }

    static {
        // Values run 0 to 6 in declaration order; toName must be kept in step with any value added
        // or renumbered here.
        BUTTON = constant(0);
        CHECKBOX = constant(1);
        SWITCH = constant(2);
        RADIO_BUTTON = constant(3);
        TAB = constant(4);
        IMAGE = constant(5);
        DROPDOWN_LIST = constant(6);
    }
}
