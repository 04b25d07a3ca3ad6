/*
 * Merges the results of several page requests into one shared list, then hands the combined list
 * to the activity once the last page has answered. Every instance made for one load shares the
 * same list and counter. Each success or failure bumps the counter while holding the list's lock,
 * so only the answer that brings the count to expectedPages delivers. A failure adds no items.
 */
package com.valratra.im.uikit.internal.preview;

import com.torsatro.zudnyiorit.entity.DanceBean;

import java.nio.charset.StandardCharsets;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import org.jetbrains.annotations.NotNull;

import unnamed.DanceRepository;

public final class VideoPreviewActivity$loadDanceData$1 implements DanceRepository.PageCallback {
    public final List<DanceBean> dances;
    /**
     * Counts answered pages, successes and failures alike, and is shared by every callback of one
     * load.
     */
    public final Ref.IntRef counter;
    public final int expectedPages;
    public final VideoPreviewActivity activity;

    public VideoPreviewActivity$loadDanceData$1(List<DanceBean> dances, Ref.IntRef counter, int expectedPages,
            VideoPreviewActivity activity) {
        this.dances = dances;
        this.counter = counter;
        this.expectedPages = expectedPages;
        this.activity = activity;
    }

    // XORs the data in place with the repeating key
    public static byte[] xor(byte[] data, byte[] key) {
        int length = data.length;
        int keyLength = key.length;
        int index = 0;
        int keyIndex = 0;
        while (index < VideoPreviewActivity$loadDanceData$1.class.getName().length() + length
                - VideoPreviewActivity$loadDanceData$1.class.getName().length()) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[index] ^= key[keyIndex];
            index++;
            keyIndex++;
        }
        return data;
    }

    public static String decode(byte[] data, byte[] key) {
        byte[] decoded = xor(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    @Override
    public void onPageLoaded(Object data, int page) {
        // Bridge for the untyped interface method; data that is not a List fails the cast.
        onPageLoaded((List) data, page);
    }

    public void onPageLoaded(@NotNull List<DanceBean> data, int page) {
        Intrinsics.checkNotNullParameter(data, decode(new byte[]{}, new byte[]{}));
        // Locking on the shared list keeps the addAll and the counter step atomic against the
        // other pages' callbacks.
        synchronized (this.dances) {
            this.dances.addAll(data);
            // Pre-increment: with expectedPages 3, the third answer reads 3 and delivers, even if
            // its own page brought no items.
            if (++this.counter.element == this.expectedPages) {
                VideoPreviewActivity.deliverDanceList(this.activity, this.dances);
            }
        }
    }

    @Override
    public void onPageError(@NotNull Exception e) {
        Intrinsics.checkNotNullParameter(e, decode(new byte[]{}, new byte[]{}));
        synchronized (this.dances) {
            // If every page fails, the list stays empty and nothing is delivered from here.
            if (++this.counter.element == this.expectedPages && !this.dances.isEmpty()) {
                VideoPreviewActivity.deliverDanceList(this.activity, this.dances);
            }
        }
    }

    @Override
    public void onLoadFinished() {
    }
}
