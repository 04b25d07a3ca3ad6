/*
 * Base for fragments that receive their layout resource in the constructor. Once
 * Fragment.onViewCreated runs, it checks that the view is not null and hands it to the subclass's
 * initViews. A static helper turns a byte array into a UTF-8 string by XOR-ing it with a repeating
 * key.
 */
package com.torsatro.zudnyiorit.ui.main.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseFragment extends Fragment {
    public BaseFragment(int layoutResId) {
        super(layoutResId);
    }
    
    public static String xorToString(byte[] data, byte[] key) {
        // xorBytes overwrites the caller's data array, so the bytes passed in are changed after
        // this call.
        byte[] result = xorBytes(data, key);
        return new String(result, StandardCharsets.UTF_8);
    }

    // XORs data in place with the repeating key; the class-name terms in the bound cancel out
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLen = data.length;
        int keyLen = key.length;
        for (int i = 0, j = 0; i < dataLen + java.lang.String.class.getName().length() - java.lang.String.class.getName().length(); i++, j++) {
            // Wraps the key index so key bytes repeat; with a three-byte key, data index 3 uses
            // key byte 0 and index 4 uses key byte 1.
            if (j >= keyLen) {
                j = 0;
            }
            data[i] = (byte) (data[i] ^ key[j]);
        }
        return data;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, xorToString(new byte[]{}, new byte[]{}));
        // Runs after the framework has created the view, so subclasses can look up child views
        // here.
        initViews(view);
    }

    public abstract void initViews(@NotNull View view);
}
