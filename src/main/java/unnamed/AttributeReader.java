/*
 * Static helpers read typed values from a TypedArray for an XML element, returning the caller's
 * default whenever the raw parser shows the attribute is absent from the android namespace. Each
 * getter first asks hasAttribute against the XmlPullParser and only then reads the TypedArray at
 * the given index, so the parser and the array must describe the same element. obtainAttributes
 * builds that array, resolving against a theme when one is given.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import org.xmlpull.v1.XmlPullParser;

public abstract class AttributeReader {
    public static boolean getBooleanAttribute(TypedArray ta, XmlPullParser parser, String attrName, int attrIndex, boolean defaultValue) {
        return !hasAttribute(parser, attrName) ? defaultValue : ta.getBoolean(attrIndex, defaultValue);
    }

    public static int getColorAttribute(TypedArray ta, XmlPullParser parser, String attrName, int attrIndex, int defaultValue) {
        return !hasAttribute(parser, attrName) ? defaultValue : ta.getColor(attrIndex, defaultValue);
    }

    public static ColorStateList getColorStateListAttribute(TypedArray ta, XmlPullParser parser, Resources.Theme theme, String attrName, int attrIndex) {
        if (hasAttribute(parser, attrName)) {
            TypedValue value = new TypedValue();
            ta.getValue(attrIndex, value);
            // Type 2 is rejected with an exception naming the index and value. Types 28 through 31
            // carry a color int in data and go to colorStateListFromValue. Every other type is
            // treated as a resource id and resolved through ColorStateListResolver with the theme.
            if (value.type == 2) {
                throw new UnsupportedOperationException("Failed to resolve attribute at index " + attrIndex + ": " + value);
            } else if (value.type < 28 || value.type > 31) {
                return ColorStateListResolver.resolve(ta.getResources(), ta.getResourceId(attrIndex, 0), theme);
            } else {
                return colorStateListFromValue(value);
            }
        }
        // An absent attribute yields null here, where the other getters return a default.
        return null;
    }

    public static ColorStateList colorStateListFromValue(TypedValue value) {
        return ColorStateList.valueOf(value.data);
    }

    public static ComplexColorValue getComplexColorAttribute(TypedArray ta, XmlPullParser parser, Resources.Theme theme, String attrName, int attrIndex, int fallbackColor) {
        if (hasAttribute(parser, attrName)) {
            TypedValue value = new TypedValue();
            ta.getValue(attrIndex, value);
            // Inline color types return at once. Otherwise the resource is inflated, and a null
            // result falls through to fallbackColor, as an absent attribute does.
            if (value.type >= 28 && value.type <= 31) {
                return ComplexColorValue.fromColor(value.data);
            }
            ComplexColorValue complexColor = ComplexColorValue.inflate(ta.getResources(), ta.getResourceId(attrIndex, 0), theme);
            if (complexColor != null) {
                return complexColor;
            }
        }
        return ComplexColorValue.fromColor(fallbackColor);
    }

    public static float getFloatAttribute(TypedArray ta, XmlPullParser parser, String attrName, int attrIndex, float defaultValue) {
        return !hasAttribute(parser, attrName) ? defaultValue : ta.getFloat(attrIndex, defaultValue);
    }

    public static int getIntAttribute(TypedArray ta, XmlPullParser parser, String attrName, int attrIndex, int defaultValue) {
        return !hasAttribute(parser, attrName) ? defaultValue : ta.getInt(attrIndex, defaultValue);
    }

    public static int getResourceIdAttribute(TypedArray ta, XmlPullParser parser, String attrName, int attrIndex, int defaultValue) {
        return !hasAttribute(parser, attrName) ? defaultValue : ta.getResourceId(attrIndex, defaultValue);
    }

    public static String getStringAttribute(TypedArray ta, XmlPullParser parser, String attrName, int attrIndex) {
        if (!hasAttribute(parser, attrName)) {
            return null;
        }
        return ta.getString(attrIndex);
    }

    public static boolean hasAttribute(XmlPullParser parser, String attrName) {
        // Only the android namespace is checked, so the same name under another namespace counts
        // as absent.
        return parser.getAttributeValue("http://schemas.android.com/apk/res/android", attrName) != null;
    }

    public static TypedArray obtainAttributes(Resources res, Resources.Theme theme, AttributeSet set, int[] attrs) {
        // Without a theme, plain Resources lookup is used and theme attributes are not resolved.
        // With one, styled lookup runs with no default style attribute or resource.
        return theme == null ? res.obtainAttributes(set, attrs) : theme.obtainStyledAttributes(set, attrs, 0, 0);
    }
}
