/*
 * Starts the chat list screen from any Context. It also holds static helpers that XOR a byte array
 * with a repeating key and read the result as UTF-8 text.
 */
package com.valratra.im.uikit.chatlist;

import android.content.Context;
import android.content.Intent;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ChatListActivity$Companion {
    private ChatListActivity$Companion() {
    }

    /**
     * The outer class's static companion field uses this constructor. The marker argument is
     * ignored and construction goes to the private constructor.
     */
    public ChatListActivity$Companion(DefaultConstructorMarker marker) {
        this();
    }

    public static String dHelper(byte[] data, byte[] key) {
        // XOR the encoded bytes with the key before constructing the visible text.
        byte[] array = xorBytes(data, key);
        return new String(array, StandardCharsets.UTF_8);
    }

    public static byte[] xorBytes(byte[] data, byte[] key) {
        int length = data.length;
        int keyLength = key.length;
        int keyIndex = 0;

        // The loop bound reduces to data.length, so every byte is changed in place and the
        // caller's own array is returned. With five bytes and a two-byte key, the key indices run
        // 0, 1, 0, 1, 0.
        for(int i = 0; i < ChatListActivity$Companion.class.getName().length() + length - ChatListActivity$Companion.class.getName().length(); ++i) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }

            data[i] ^= key[keyIndex];
            ++keyIndex;
        }

        return data;
    }

    public final void start(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, dHelper(new byte[]{}, new byte[]{}));
        context.startActivity(new Intent(context, ChatListActivity.class));
    }
}
