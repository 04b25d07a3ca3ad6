/*
 * Holds one navigation entry: a required title, a drawable id, three color ids, and an optional
 * Activity class and action, all fixed at construction. The instance copy builds a new item from
 * seven arguments, while the static copy first replaces masked arguments with the given item's
 * fields and then delegates to it. equals, hashCode and the componentN accessors all cover the
 * same seven fields in constructor order. toString joins those fields with separator strings
 * produced by decodeString.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import java.nio.charset.StandardCharsets;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * An item with a title, an icon, three colors, an optional activity class and an optional action.
 */
public final class NavItem {
  /**
   * Required: both the constructor and copy pass it to Intrinsics.checkNotNullParameter, which
   * throws on null before any field is assigned.
   */
  @NotNull
  private final String title;

  /**
   * Raw resource ids stored as given; nothing here resolves or validates them, so getIcon and the
   * color getters return these ints unchanged.
   */
  private final int iconRes;
  private final int primaryColorRes;
  private final int secondaryColorRes;
  private final int accentColorRes;
  /**
   * May be null; equals treats two nulls as equal, and hashCode counts a null here as 0.
   */
  private final @Nullable Class<? extends Activity> activityClass;
  private final @Nullable Function0<Unit> action;

  public NavItem(@NotNull String title,
      @DrawableRes int iconRes,
      @ColorRes int primaryColorRes,
      @ColorRes int secondaryColorRes,
      @ColorRes int accentColorRes,
      @Nullable Class<? extends Activity> activityClass,
      @Nullable Function0<Unit> action) {
    Intrinsics.checkNotNullParameter(title, decodeString(new byte[]{}, new byte[]{}));

    this.title = title;
    this.iconRes = iconRes;
    this.primaryColorRes = primaryColorRes;
    this.secondaryColorRes = secondaryColorRes;
    this.accentColorRes = accentColorRes;
    this.activityClass = activityClass;
    this.action = action;
  }

  // Bits 0x20 and 0x40 of the mask replace the activity class and the action with null.
  public NavItem(String title, int iconRes, int primaryColorRes, int secondaryColorRes,
      int accentColorRes, Class activityClass, Function0 action, int mask, DefaultConstructorMarker marker) {
    // Worked: mask 0x60 passes null for both values, while mask 0x1F passes everything through,
    // because only bits 0x20 and 0x40 are tested here.
    this(title, iconRes, primaryColorRes, secondaryColorRes, accentColorRes,
        (mask & 0x20) != 0 ? null : activityClass, (mask & 0x40) != 0 ? null : action);
  }

  /**
   * The decoded bytes are written back into the array passed as encrypted, which is then read as
   * UTF-8, so callers see their input array overwritten.
   */
  public static String decodeString(byte[] encrypted, byte[] key) {
    byte[] decrypted = xorBytes(encrypted, key);
    return new String(decrypted, StandardCharsets.UTF_8);
  }

  private static byte[] xorBytes(byte[] bytes, byte[] key) {
    int dataLength = bytes.length;
    int keyLength = key.length;
    int index = 0;
    int keyIndex = 0;
    // The class-name length is added and then subtracted, so the loop runs exactly bytes.length
    // times and an empty array returns at once.
    while (index < NavItem.class.getName().length() + dataLength - NavItem.class.getName().length()) {
      // Wraps the key cyclically: with a 3-byte key, data bytes 0 to 5 use key bytes 0, 1, 2, 0,
      // 1, 2. An empty key with non-empty data reaches key[0] and throws
      // ArrayIndexOutOfBoundsException.
      if (keyIndex >= keyLength) {
        keyIndex = 0;
      }
      bytes[index] = (byte) (bytes[index] ^ key[keyIndex]);
      index++;
      keyIndex++;
    }
    return bytes;
  }

  // Each set bit of the mask keeps the corresponding value of the given item.
  public static NavItem copy(NavItem item, String title, int iconRes, int primaryColorRes,
      int secondaryColorRes, int accentColorRes, Class activityClass, Function0 action, int mask,
      Object unused) {
    // Worked: mask 0x03 takes the title and iconRes from item and the other five values from the
    // arguments, while mask 0 uses every argument exactly as passed.
    if ((mask & 1) != 0) {
      title = item.title;
    }

    if ((mask & 2) != 0) {
      iconRes = item.iconRes;
    }

    if ((mask & 4) != 0) {
      primaryColorRes = item.primaryColorRes;
    }

    if ((mask & 8) != 0) {
      secondaryColorRes = item.secondaryColorRes;
    }

    if ((mask & 16) != 0) {
      accentColorRes = item.accentColorRes;
    }

    if ((mask & 32) != 0) {
      activityClass = item.activityClass;
    }

    if ((mask & 64) != 0) {
      action = item.action;
    }

    // Delegating to the instance copy means the title null check applies to whichever title
    // remains after masking.
    return item.copy(title, iconRes, primaryColorRes, secondaryColorRes, accentColorRes,
        activityClass, action);
  }

  @Override
  public boolean equals(@Nullable Object other) {
    // Identity returns true at once; otherwise fields are compared in declaration order and the
    // first mismatch returns false.
    if (this == other) {
      return true;
    } else if (!(other instanceof NavItem)) {
      return false;
    } else {
      NavItem that = (NavItem) other;
      // Intrinsics.areEqual handles nulls and otherwise calls equals, so whether two actions match
      // depends on the Function0's own equals.
      if (!Intrinsics.areEqual(this.title, that.title)) {
        return false;
      } else if (this.iconRes != that.iconRes) {
        return false;
      } else if (this.primaryColorRes != that.primaryColorRes) {
        return false;
      } else if (this.secondaryColorRes != that.secondaryColorRes) {
        return false;
      } else if (this.accentColorRes != that.accentColorRes) {
        return false;
      } else if (!Intrinsics.areEqual(this.activityClass, that.activityClass)) {
        return false;
      } else {
        return Intrinsics.areEqual(this.action, that.action);
      }
    }
  }

  @Override
  public int hashCode() {
    // The title is hashed without a null check because construction rejects a null title. The
    // 31-multiplier fold covers the same fields equals compares, so equal items hash equally, and
    // int overflow simply wraps.
    int result = this.title.hashCode();
    result = result * 31 + Integer.hashCode(this.iconRes);
    result = result * 31 + Integer.hashCode(this.primaryColorRes);
    result = result * 31 + Integer.hashCode(this.secondaryColorRes);
    result = result * 31 + Integer.hashCode(this.accentColorRes);
    result = result * 31 + (this.activityClass == null ? 0 : this.activityClass.hashCode());
    result = result * 31 + (this.action != null ? this.action.hashCode() : 0);
    return result;
  }

  /**
   * Positional accessors component1 to component7 return the fields in constructor parameter
   * order, title first and action last.
   */
  public final @NotNull String component1() {
    return this.title;
  }

  public final int component2() {
    return this.iconRes;
  }

  public final int component3() {
    return this.primaryColorRes;
  }

  public final int component4() {
    return this.secondaryColorRes;
  }

  public final int component5() {
    return this.accentColorRes;
  }

  public final @Nullable Class<? extends Activity> component6() {
    return this.activityClass;
  }

  public final @Nullable Function0<Unit> component7() {
    return this.action;
  }

  /**
   * Gets accent color res id.
   *
   * @return The accent color resource id
   */
  public final int getAccentColor() {
    return this.accentColorRes;
  }

  /**
   * Gets activity class.
   *
   * @return The activity class, or null
   */
  public final @Nullable Class<? extends Activity> getActivityClass() {
    return this.activityClass;
  }

  /**
   * Gets action.
   *
   * @return The action, or null
   */
  public final @Nullable Function0<Unit> getAction() {
    return this.action;
  }

  /**
   * Gets icon res.
   *
   * @return The drawable resource id of the icon
   */
  public final int getIcon() {
    return this.iconRes;
  }

  /**
   * Gets primary color res.
   *
   * @return The primary color resource id
   */
  public final int getPrimaryColor() {
    return this.primaryColorRes;
  }

  /**
   * Gets secondary color res.
   *
   * @return The secondary color resource id
   */
  public final int getSecondaryColor() {
    return this.secondaryColorRes;
  }

  /**
   * Gets title.
   *
   * @return The title
   */
  public final @NotNull String getTitle() {
    return this.title;
  }

  @Override
  public @NotNull String toString() {
    // Each field is appended after a decoded separator. A null activityClass or action prints as
    // null through string concatenation, and the text ends with a closing parenthesis.
    return decodeString(new byte[]{}, new byte[]{})
        + this.title + decodeString(new byte[]{}, new byte[]{})
        + this.iconRes + decodeString(new byte[]{}, new byte[]{})
        + this.primaryColorRes + decodeString(new byte[]{}, new byte[]{})
        + this.secondaryColorRes + decodeString(new byte[]{}, new byte[]{})
        + this.accentColorRes + decodeString(new byte[]{}, new byte[]{})
        + this.activityClass + decodeString(new byte[]{}, new byte[]{})
        + this.action + ")";
  }

  /**
   * Builds a new item and reads none of this item's fields, so keeping existing values requires
   * the static copy with a mask.
   */
  public final @NotNull NavItem copy(@NotNull String title,
      @DrawableRes int iconRes,
      @ColorRes int primaryColorRes,
      @ColorRes int secondaryColorRes,
      @ColorRes int accentColorRes,
      @Nullable Class<? extends Activity> activityClass,
      @Nullable Function0<Unit> action) {
    Intrinsics.checkNotNullParameter(title, decodeString(new byte[]{}, new byte[]{}));

    return new NavItem(title, iconRes, primaryColorRes, secondaryColorRes, accentColorRes,
        activityClass, action);
  }

}
