/*
 * A suspendable block launched by AdLoader.showInterstitial when the ad is already ready; it waits
 * one second and then shows the interstitial on the given activity. It follows Kotlin's
 * SuspendLambda form, where label records how far invokeSuspend has got. Label 0 starts the delay,
 * and the coroutine machinery resumes the same object with label 1 when the delay ends, after
 * which the ad is shown.
 */
package unnamed;

import android.app.Activity;

import com.anythink.interstitial.api.ATInterstitial;

import java.nio.charset.StandardCharsets;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class ShowInterstitialCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    /**
     * The ad and activity captured at launch; create copies them into each new instance.
     */
    final ATInterstitial interstitialAd;
    final Activity activity;
    /**
     * State-machine position: 0 before the delay, 1 once the delay has been started.
     */
    int label;

    public ShowInterstitialCoroutine(ATInterstitial interstitialAd, Activity activity, Continuation<? super ShowInterstitialCoroutine> continuation) {
        // Arity 2 matches Function2: the coroutine scope plus the continuation.
        super(2, (Continuation) continuation);
        this.interstitialAd = interstitialAd;
        this.activity = activity;
    }

    /**
     * Same in-place XOR-then-UTF-8 helper as AdLoader.decode.
     */
    public static String decode(byte[] bytes, byte[] keyBytes) {
        byte[] decoded = xorBytes(bytes, keyBytes);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLen = data.length;
        int keyLen = key.length;
        String dummy = ShowInterstitialCoroutine.class.getName();
        // the class name length is added and subtracted again, so the bound is dataLen
        int baseSize = dataLen + dummy.length() - dummy.length();
        int keyIndex = 0;

        for (int i = 0; i < baseSize; i++) {
            if (keyIndex >= keyLen) {
                keyIndex = 0;
            }
            // XOR operation
            data[i] = (byte) (data[i] ^ key[keyIndex]);
            keyIndex++;
        }
        return data;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        // Returns a new instance with label 0, bound to the given continuation, so each start runs
        // its own state rather than sharing this one's label.
        return (Continuation<Unit>) (Continuation) new ShowInterstitialCoroutine(interstitialAd, activity, (Continuation) continuation);
    }

    @Override
    @Nullable
    public final Object invoke(@NotNull CoroutineScope coroutineScope, @Nullable Continuation<? super Unit> continuation) {
        // The entry point used by launch: it makes a fresh instance and runs it from the start
        // with Unit as the initial result.
        return ((ShowInterstitialCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                // Label is set to 1 before delaying so that the resumption enters case 1. If delay
                // suspends, the marker is returned and the thread is freed; if it finishes
                // immediately, control falls through to the show.
                if (DelayKt.delay(1000L, this) == coroutineSuspended) {
                    return coroutineSuspended;
                }
                break;
            case 1:
                // A delay that ended by cancellation arrives as a failure result and is rethrown
                // here, so the ad is not shown.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(decode(new byte[]{}, new byte[]{}));
        }

        // Runs on the main dispatcher chosen at launch, using the activity passed to
        // showInterstitial.
        interstitialAd.show(activity);
        return Unit.INSTANCE;
    }
}
