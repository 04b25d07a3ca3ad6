package unnamed;

import android.content.res.Resources;

import androidx.annotation.ArrayRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import java.util.IllegalFormatException;

public final class StringUtils {

    public StringUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Return {@code true} if the string is null or 0-length.
     *
     * @param s The string.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean isEmpty(final CharSequence s) {
        return s == null || s.length() == 0;
    }

    /**
     * Return {@code true} if the string is null or whitespace.
     *
     * @param s The string.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean isTrimEmpty(final String s) {
        return (s == null || s.trim().length() == 0);
    }

    /**
     * Return {@code true} if the string is null or white space.
     *
     * @param s The string.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean isSpace(final String s) {
        if (s == null) return true;
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Return {@code true} if two strings are equal.
     *
     * @param a The first string.
     * @param b The second string.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean equals(final CharSequence a, final CharSequence b) {
        if (a == b) return true;
        int length;
        if (a != null && b != null && (length = a.length()) == b.length()) {
            if (a instanceof String && b instanceof String) {
                return a.equals(b);
            } else {
                for (int i = 0; i < length; i++) {
                    if (a.charAt(i) != b.charAt(i)) return false;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Return {@code true} if two strings are equal, ignoring case.
     *
     * @param a The first string.
     * @param b The second string.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean equalsIgnoreCase(final String a, final String b) {
        return (a == null) ? b == null : a.equalsIgnoreCase(b);
    }

    /**
     * Return the length of string.
     *
     * @param s The string.
     * @return the length of string
     */
    public static int length(final CharSequence s) {
        return s == null ? 0 : s.length();
    }

    /**
     * Null to string.
     *
     * @param s The string.
     * @return the string if {@code s} is not null, {@code ""} otherwise.
     */
    public static String null2Str(final String s) {
        return s == null ? "" : s;
    }

    /**
     * Return the string s with first character upper case.
     * <p>e.g. hello => Hello.</p>
     *
     * @param in The string.
     * @return the string with first character upper case
     */
    public static String capitalize(final String in) {
        if (in == null || in.length() == 0) {
            return "";
        }
        char firstChar = in.charAt(0);
        return Character.isLowerCase(firstChar) ? (char) (firstChar - 32) + in.substring(1) : in;
    }

    /**
     * Return the string s with first character lower case.
     * <p>e.g. Hello => hello.</p>
     *
     * @param in The string.
     * @return the string with first character lower case
     */
    public static String decapitalize(final String in) {
        if (in == null || in.length() == 0) {
            return "";
        }
        char firstChar = in.charAt(0);
        return Character.isUpperCase(firstChar) ? String.valueOf((char) (firstChar + 32)) + in.substring(1) : in;
    }

    /**
     * Return the reverse of string.
     *
     * @param s The string.
     * @return the reverse of string
     */
    public static String reverse(final String s) {
        if (s == null) {
            return "";
        }
        int len = s.length();
        if (len <= 1) {
            return s;
        }
        int mid = len >> 1;
        char[] chars = s.toCharArray();
        char c;
        for (int i = 0; i < mid; ++i) {
            c = chars[i];
            chars[i] = chars[len - i - 1];
            chars[len - i - 1] = c;
        }
        return new String(chars);
    }

    /**
     * Convert full-width characters to half width.
     *
     * @param s the string to process
     * @return {@code String} with all full-width characters converted to half width.
     */
    public static String toDBC(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == 0x3000) {
                chars[i] = ' ';
            } else if (0xFF01 <= chars[i] && chars[i] <= 0xFF5E) {
                chars[i] = (char) (chars[i] - 0xfee0);
            }
        }
        return new String(chars);
    }

    /**
     * Convert half width characters to full width.
     *
     * @param s The string.
     * @return {@code String} with all half-width characters converted to full-width.
     */
    public static String toSBC(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == ' ') {
                chars[i] = (char) 12288;
            } else if (33 <= chars[i] && chars[i] <= 126) {
                chars[i] = (char) (chars[i] + 65248);
            }
        }
        return new String(chars);
    }

    /**
     * Formats using the default locale.
     *
     * @param format The format.
     * @param args   The args of format.
     * @return a formatted string using the default locale
     */
    public static String format(@Nullable String format, Object... args) {
        if (format != null && args != null && args.length > 0) {
            try {
                format = String.format(format, args);
            } catch (IllegalFormatException e) {
                e.printStackTrace();
            }
        }
        return format;
    }

    /**
     * Return string resource.
     *
     * @param id The resource id.
     * @return string resource
     */
    public static String getString(@StringRes final int id) {
        return getStringFormatted(id, null);
    }

    /**
     * Return string resource.
     *
     * @param id   The resource id.
     * @param args The args of format.
     * @return string resource
     */
    public static String getStringFormatted(@StringRes final int id, final Object... args) {
        String r;
        try {
            r = com.blankj.utilcode.util.Utils.getApp().getString(id);
            return format(r, args);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        return String.valueOf(id);
    }

    /**
     * Return string array resource; if it is not found, return String[]{String.valueOf(arrayResId)}
     *
     * @param arrayResId The resource id of array.
     * @return string array resource
     */
    public static String[] getStringArray(@ArrayRes final int arrayResId) {
        String[] strings;
        try {
            strings = com.blankj.utilcode.util.Utils.getApp().getResources().getStringArray(arrayResId);
            return strings;
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        strings = new String[]{String.valueOf(arrayResId)};
        return strings;
    }
}
