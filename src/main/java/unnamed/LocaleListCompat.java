/*
 * Wraps a platform LocaleList in a delegate and routes list queries, equality and language-tag
 * conversion through it. create builds a platform LocaleList from locales and wrap places it in a
 * PlatformLocaleList delegate. forLanguageTags first parses a comma-separated tag string into
 * locales. Api21Impl adds pseudo-locale detection and matching by language and script.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListCompat {
    public static final LocaleListCompat EMPTY = create();
    public final LocaleListDelegate impl;

    public LocaleListCompat(LocaleListDelegate impl) {
        this.impl = impl;
    }

    public static LocaleListCompat create(Locale... localeList) {
        return wrap(Api24Impl.createLocaleList(localeList));
    }

    public static LocaleListCompat forLanguageTags(String list) {
        // Null or empty input returns the shared EMPTY. The -1 limit keeps trailing empty pieces,
        // so "en,fr," yields three tags, the last one empty. Spaces are not trimmed, and each
        // piece is parsed as it stands.
        if (list != null && !list.isEmpty()) {
            String[] tags = list.split(",", -1);
            int length = tags.length;
            Locale[] locales = new Locale[length];
            for (int i = 0; i < length; i++) {
                locales[i] = Api21Impl.forLanguageTag(tags[i]);
            }
            return create(locales);
        }
        return getEmptyLocaleList();
    }

    public static LocaleListCompat getEmptyLocaleList() {
        return EMPTY;
    }

    public static LocaleListCompat wrap(LocaleList localeList) {
        return new LocaleListCompat(new PlatformLocaleList(localeList));
    }

    public static abstract class Api24Impl {

        public static LocaleList createLocaleList(Locale ... locales) {
            return new LocaleList(locales);
        }

        public static LocaleList getAdjustedDefault() {
            return LocaleList.getAdjustedDefault();
        }

        public static LocaleList getDefault() {
            return LocaleList.getDefault();
        }
    }

    @Override
    public boolean equals(Object other) {
        boolean result;
        // Equal only to another LocaleListCompat whose delegate is equal. hashCode also comes from
        // the delegate, which keeps the two consistent.
        if (other instanceof LocaleListCompat && this.impl.equals(((LocaleListCompat)other).impl)) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    public Locale get(int index) {
        return this.impl.get(index);
    }


    public String getLanguageTags() {
        return this.impl.toLanguageTags();
    }

    @Override
    public int hashCode() {
        return this.impl.hashCode();
    }

    public boolean isEmpty() {
        return this.impl.isEmpty();
    }

    public int size() {
        return this.impl.size();
    }

    public Object unwrap() {
        return this.impl.getLocaleList();
    }

    @Override
    public String toString() {
        return this.impl.toString();
    }



    public abstract static class Api21Impl {

        public static final Locale[] PSEUDO_LOCALES = new Locale[]{new Locale("en", "XA"), new Locale("ar", "XB")};

        public static Locale forLanguageTag(String languageTag) {
            return Locale.forLanguageTag(languageTag);
        }

        public static boolean isPseudoLocale(Locale locale) {
            for (Locale pseudoLocale : PSEUDO_LOCALES) {
                if (pseudoLocale.equals(locale)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Equal locales always match. Otherwise the languages must agree, and a pseudo-locale on
         * either side never matches. Next, if ScriptUtils reports a script for the first locale,
         * the scripts must be equal. If it reports none, the match fails only when the first
         * locale has a country that differs from the second's. Example without scripts: en-US
         * against en-GB gives false, while en against en-GB gives true.
         */
        public static boolean matchesLanguageAndScript(Locale first, Locale second) {
            boolean matches = true;
            if (first.equals(second)) {
                return true;
            } else if (!first.getLanguage().equals(second.getLanguage())) {
                return false;
            } else if (!isPseudoLocale(first) && !isPseudoLocale(second)) {
                String script = ScriptUtils.getScript(first);
                return script.isEmpty() ? !first.getCountry().isEmpty() && !first.getCountry().equals(second.getCountry()) ? false : matches : script.equals(ScriptUtils.getScript(second));
            } else {
                return false;
            }
        }
    }

}
