/*
 * Gathers the results of one dance request per keyword into a shared list. Once every keyword has
 * answered, with success or failure, it hands the combined list to the fragment. If the last
 * answer is a failure and nothing was collected, it instead posts a reset to the fragment's
 * main-thread handler. All callbacks built for one load share the same list, counter and keyword
 * list, so the answer count reaches keywords.size() exactly once.
 */
package com.torsatro.zudnyiorit.ui.main.fragment;

import com.torsatro.zudnyiorit.entity.DanceBean;

import java.nio.charset.StandardCharsets;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import org.jetbrains.annotations.NotNull;

import unnamed.DanceRepository;

/**
 * 舞蹈加载回调
 * 
 * 汇总各关键词的加载结果，
 * 所有请求返回后统一展示
 */
public final class HomeFragment$DanceLoadCallback implements DanceRepository.Callback {
    /**
     * Shared by every callback of one load and also used as the lock that guards the counter and
     * the final check.
     */
    final List<DanceBean> dances;
    /**
     * Counts answered requests, successes and failures alike, and starts at zero.
     */
    final Ref.IntRef counter;
    final List<String> keywords;
    final HomeFragment fragment;

    public HomeFragment$DanceLoadCallback(List<DanceBean> danceList, Ref.IntRef answeredCount, List<String> keywordList, HomeFragment homeFragment) {
        dances = danceList;
        counter = answeredCount;
        keywords = keywordList;
        fragment = homeFragment;
    }

    /**
     * XORs bytes in place with the key repeated cyclically, and the loop bound reduces to
     * bytes.length because the two class-name lengths cancel; with 5 bytes and a 2-byte key the
     * key indices run 0,1,0,1,0.
     */
    private static byte[] xorBytes(byte[] bytes, byte[] key) {
        int len = bytes.length;
        int keyLen = key.length;
        int i = 0;
        int j = 0;
        while (i < len + HomeFragment$DanceLoadCallback.class.getName().length() - HomeFragment$DanceLoadCallback.class.getName().length()) {
            if (j >= keyLen) j = 0;
            bytes[i] ^= key[j];
            i++;
            j++;
        }
        return bytes;
    }

    /**
     * Runs on the main looper through the fragment's handler and fills the adapter with the empty
     * placeholder list.
     */
    private static final void resetAfterFailure(HomeFragment homeFragment) {
        Intrinsics.checkNotNullParameter(homeFragment, xorDecodeString(new byte[]{}, new byte[]{}));
        HomeFragment.resetAdapter(homeFragment);
    }

    public static String xorDecodeString(byte[] encryptedBytes, byte[] key) {
        return new String(xorBytes(encryptedBytes, key), StandardCharsets.UTF_8);
    }

    @Override
    public void onSuccess(Object result, int total) {
        // Bridges the untyped interface method to the typed overload below with an unchecked cast.
        onSuccess((List) result, total);
    }

    @Override
    public void onFailure(@NotNull Exception e) {
        Intrinsics.checkNotNullParameter(e, xorDecodeString(new byte[]{}, new byte[]{}));
        // Incrementing the counter and comparing it under one lock means only one callback sees
        // the final count.
        synchronized (dances) {
            counter.element++;
            if (counter.element == keywords.size()) {
                // When a failure is the last answer, earlier successes are still shown, and only
                // an empty list triggers the reset.
                if (dances.isEmpty()) {
                    HomeFragment.getHandler(fragment).post(() -> resetAfterFailure(fragment));
                } else {
                    HomeFragment.dispatchList(fragment, dances);
                }
            }
        }
    }

    @Override
    public void onStart() {

    }

    public void onSuccess(@NotNull List<DanceBean> result, int total) {
        Intrinsics.checkNotNullParameter(result, xorDecodeString(new byte[]{}, new byte[]{}));
        synchronized (dances) {
            // Items are added before the increment, so whichever callback answers last dispatches
            // every collected item.
            dances.addAll(result);
            counter.element++;
            if (counter.element == keywords.size()) {
                HomeFragment.dispatchList(fragment, dances);
            }
        }
    }
}
