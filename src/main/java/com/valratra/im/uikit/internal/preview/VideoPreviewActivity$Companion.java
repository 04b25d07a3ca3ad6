/*
 * Builds the Intent that opens VideoPreviewActivity with a category id and a title as two string
 * extras, then starts it from the given context. It also holds the XOR helpers that produce the
 * extra keys and the null-check messages.
 */
package com.valratra.im.uikit.internal.preview;

import android.content.Context;
import android.content.Intent;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class VideoPreviewActivity$Companion {
   private VideoPreviewActivity$Companion() {
   }

   public VideoPreviewActivity$Companion(DefaultConstructorMarker constructorMarker) {
      this();
   }

   /**
    * Runs xor, which overwrites data itself, then reads the resulting bytes as UTF-8.
    */
   public static String decode(byte[] data, byte[] key) {
      byte[] decoded = xor(data, key);
      return new String(decoded, StandardCharsets.UTF_8);
   }

   // XORs the data in place with the repeating key
   public static byte[] xor(byte[] data, byte[] key) {
      int length = data.length;
      int keyLength = key.length;
      int index = 0;
      int keyIndex = 0;
      // The bound adds and subtracts the same class-name length, so the loop runs exactly
      // data.length times. keyIndex wraps to zero at the key length, so a 3-byte key applies as k0
      // k1 k2 k0 k1. Non-empty data needs a non-empty key, or key[0] throws.
      while (index < VideoPreviewActivity$Companion.class.getName().length() + length
              - VideoPreviewActivity$Companion.class.getName().length()) {
         if (keyIndex >= keyLength) {
            keyIndex = 0;
         }
         data[index] ^= key[keyIndex];
         index++;
         keyIndex++;
      }
      return data;
   }

   /**
    * Each argument is checked first, so a null fails with an exception before any Intent is built.
    */
   public final void launch(@NotNull Context context, @NotNull String categoryId, @NotNull String title) {
      Intrinsics.checkNotNullParameter(context, decode(new byte[]{}, new byte[]{}));
      Intrinsics.checkNotNullParameter(categoryId, decode(new byte[]{}, new byte[]{}));
      Intrinsics.checkNotNullParameter(title, decode(new byte[]{}, new byte[]{}));
      Intent intent = new Intent(context, VideoPreviewActivity.class);
      intent.putExtra(decode(new byte[]{}, new byte[]{}), categoryId);
      intent.putExtra(decode(new byte[]{}, new byte[]{}), title);
      context.startActivity(intent);
   }
}
