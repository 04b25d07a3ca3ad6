/*
 * Keeps a persistent integer counter in an MMKV store and turns it into a display value and a
 * title. init must run first: it initializes MMKV, opens the store and loads the saved count into
 * the shared static counter. Until then, incrementCounter does nothing and nextValue returns BASE.
 * incrementCounter advances the counter and writes it back. nextValue maps the counter onto the
 * fixed values cycle, and getTitle turns such a value into a string through ProviderSettings.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.mmkv.MMKV;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MmkvCounter {
    /**
     * Values in the cycle are 1, 2 and 3, all derived from BASE, and getTitle switches on the same
     * three cases.
     */
    private static final int BASE = 1;
    @NotNull
    private static final String KEY_LABEL = MmkvCounter.decodeString(new byte[]{}, new byte[]{});
    @NotNull
    private static final String titleKey = MmkvCounter.decodeString(new byte[]{}, new byte[]{});
    @NotNull
    private static final String nextKey = MmkvCounter.decodeString(new byte[]{}, new byte[]{});
    /**
     * Stays null until init opens a store; hasStore tests exactly this field.
     */
    @Nullable
    private static MMKV store;
    @NotNull
    public static final MmkvCounter INSTANCE = new MmkvCounter();
    @NotNull
    private static final List<Integer> values = CollectionsKt.listOf(new Integer[]{BASE, BASE + 1, BASE + 2, BASE, BASE + 1, BASE, BASE + 2});
    /**
     * Holds the in-memory copy of the stored count; init seeds it from the store and
     * incrementCounter raises it.
     */
    @NotNull
    private static final AtomicInteger counter = new AtomicInteger(0);

    /**
     * The XOR runs in place, so the caller's data array is overwritten before the result is read
     * as UTF-8.
     */
    public static String decodeString(byte[] data, byte[] key) {
        byte[] decoded = xorBytes(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    private MmkvCounter() {
    }


    private final boolean hasStore() {
        return MmkvCounter.store != null;
    }

    // XORs the data in place with the repeating key; the class name lengths cancel out.
    private static byte[] xorBytes(byte[] data, byte[] key) {
        // The key repeats over the data: with 5 data bytes and a 2-byte key, key indices run
        // 0,1,0,1,0.
        int keyLength = key.length;
        int dataLength = data.length;
        int keyIndex = 0;
        for (int index = 0; index < dataLength + MmkvCounter.class.getName().length() - MmkvCounter.class.getName().length(); index++) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[index] ^= key[keyIndex];
            keyIndex++;
        }
        return data;
    }

    public final synchronized void incrementCounter() {
        if (!hasStore()) {
            return;
        }

        // Any Throwable from the increment or the write is caught and wrapped instead of escaping
        // the try block.
        Object result;
        try {
            // The counter is raised before the write, so the in-memory value advances even when no
            // editor is returned.
            int newValue = counter.incrementAndGet();
            MMKV mmkv = store;
            SharedPreferences.Editor editor;
            Unit unit;
            if (mmkv != null && (editor = mmkv.putInt(MmkvCounter.decodeString(new byte[]{}, new byte[]{}), newValue)) != null) {
                editor.apply();
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            result = RunResult.wrap(unit);
        } catch (Throwable throwable) {
            result = RunResult.wrap(ResultKt.createFailure(throwable));
        }
        RunResult.box(result);
    }

    public final synchronized void init(@NotNull Context context) {
        // this name's key is hidden (empty), so decoding it throws: it is decoded only when the check fails
        if (context == null) Intrinsics.checkNotNullParameter(context, MmkvCounter.decodeString(new byte[]{35, -16, 82, -96, -77, -3, -40}, new byte[]{}));
        // A second call returns here, so the counter is not reloaded from the store.
        if (store != null) return;

        Object result;
        try {
            MMKV.initialize(context);
            MMKV mmkv = MMKV.mmkvWithID(MmkvCounter.decodeString(new byte[]{}, new byte[]{}), 2);
            store = mmkv;
            // A missing key reads as 0, and a null store also sets the counter to 0.
            counter.set(mmkv != null ? mmkv.getInt(MmkvCounter.decodeString(new byte[]{}, new byte[]{}), 0) : 0);
            result = RunResult.wrap(Unit.INSTANCE);
        } catch (Throwable throwable) {
            result = RunResult.wrap(ResultKt.createFailure(throwable));
        }
        RunResult.box(result);
    }

    public final int nextValue() {
        boolean storeReady = hasStore();
        Object fallback = BASE;
        if (!storeReady) {
            return BASE;
        }

        Object result;
        try {
            // A negative counter gives a negative remainder, e.g. -3 % 7 = -3, so the range check
            // picks fallback (1).
            int index = counter.get() % values.size();
            result = RunResult.wrap(((Number) ((index >= 0 && index <= CollectionsKt.getLastIndex(values)) ? values.get(index) : fallback)).intValue());
        } catch (Throwable throwable) {
            result = RunResult.wrap(ResultKt.createFailure(throwable));
        }
        // A failed lookup also yields fallback, so the caller always gets an int.
        return ((Number) (!RunResult.isFailure(result) ? result : fallback)).intValue();
    }

    @NotNull
    public final String getTitle(@NotNull Context context, int value) {
        Intrinsics.checkNotNullParameter(context, MmkvCounter.decodeString(new byte[]{}, new byte[]{}));
        switch (value) {
            case BASE:
                return ProviderSettings.instance.lookupValue(context, MmkvCounter.decodeString(new byte[]{}, new byte[]{}));
            case BASE + 1:
                return ProviderSettings.instance.lookupValue(context, MmkvCounter.decodeString(new byte[]{}, new byte[]{}));
            case BASE + 2:
                return ProviderSettings.instance.lookupValue(context, MmkvCounter.decodeString(new byte[]{}, new byte[]{}));
            default:
                return ProviderSettings.instance.lookupValue(context, MmkvCounter.decodeString(new byte[]{}, new byte[]{}));
        }
    }
}
