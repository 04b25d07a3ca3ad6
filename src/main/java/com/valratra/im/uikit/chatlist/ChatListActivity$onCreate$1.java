/*
 * Listens to the range seek bar on the chat list screen and passes changes the user makes to the
 * activity's zoom handling. Touch start and stop events are ignored.
 */
package com.valratra.im.uikit.chatlist;

import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;

import java.nio.charset.StandardCharsets;

import org.jetbrains.annotations.Nullable;

public final class ChatListActivity$onCreate$1 implements OnRangeChangedListener {
    public final ChatListActivity activity;

    public ChatListActivity$onCreate$1(ChatListActivity activity) {
        this.activity = activity;
    }

    public static byte[] xorBytes(byte[] data, byte[] key) {
        int length = data.length;
        int keyLength = key.length;
        int keyIndex = 0;

        // Does the same in-place XOR as the companion's helper. The bound equals data.length, and
        // the key index wraps to 0 once it reaches the key length.
        for(int i = 0; i < ChatListActivity$onCreate$1.class.getName().length() + length - ChatListActivity$onCreate$1.class.getName().length(); ++i) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }

            data[i] ^= key[keyIndex];
            ++keyIndex;
        }

        return data;
    }

    public static String dHelper(byte[] data, byte[] key) {
        // XOR the encoded bytes with the key before constructing the visible text.
        byte[] array = xorBytes(data, key);
        return new String(array, StandardCharsets.UTF_8);
    }

    @Override
    public void onStartTrackingTouch(@Nullable RangeSeekBar view, boolean isLeft) {
    }

    @Override
    public void onRangeChanged(@Nullable RangeSeekBar view, float minProgress, float maxProgress, boolean progressFromUser) {
        ChatListActivity.getDecodedLabel(activity);
        StringBuilder message = new StringBuilder();
        message.append(dHelper(new byte[]{}, new byte[]{}));
        message.append(minProgress).append(' ').append(maxProgress).append(' ').append(progressFromUser);
        // Only changes that come from the user's drag reach the camera, so range updates set from
        // code leave the zoom unchanged. Only the lower value, minProgress, is passed on as the
        // zoom fraction.
        if (progressFromUser) {
            ChatListActivity.applyZoom(activity, minProgress);
        }
    }

    @Override
    public void onStopTrackingTouch(@Nullable RangeSeekBar view, boolean isLeft) {
    }
}
