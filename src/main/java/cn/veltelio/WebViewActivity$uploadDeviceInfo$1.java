/*
 * Coroutine body that collects device info and hands it to ReportClient for upload in a single
 * step. It has no suspension point, so invokeSuspend completes on its first call with label 0.
 * create and invoke build a fresh instance for each launch, so no state carries over between runs.
 * It holds no reference to the activity.
 */
package cn.veltelio;

import java.nio.charset.StandardCharsets;

import unnamed.DeviceInfoProvider;
import unnamed.ReportClient;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class WebViewActivity$uploadDeviceInfo$1 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * This stays 0 because the body never suspends; no code here advances it.
     */
    public int label;

    // XORs the data in place with the repeating key.
    public static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLen = data.length;
        int keyLen = key.length;
        int keyIndex = 0;
        for (int i = 0; i < dataLen + WebViewActivity$uploadDeviceInfo$1.class.getName().length() - WebViewActivity$uploadDeviceInfo$1.class.getName().length(); i++) {
            if (keyIndex >= keyLen) {
                keyIndex = 0;
            }
            data[i] = (byte)(data[i] ^ key[keyIndex]);
            keyIndex++;
        }
        return data;
    }

    public static String decryptString(byte[] encrypted, byte[] key) {
        byte[] decrypted = xorBytes(encrypted, key);
        return new String(decrypted, StandardCharsets.UTF_8);
    }

    public WebViewActivity$uploadDeviceInfo$1(Continuation<? super WebViewActivity$uploadDeviceInfo$1> continuation) {
        // Arity 2 matches the Function2 signature of a CoroutineScope plus the continuation.
        super(2, (Continuation) continuation);
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new WebViewActivity$uploadDeviceInfo$1((Continuation) continuation);
    }

    @Override
    @Nullable
    public final Object invoke(@NotNull CoroutineScope coroutineScope, @Nullable Continuation<? super Unit> continuation) {
        // A new instance is created and started for each invocation, so each upload runs from
        // label 0.
        return ((WebViewActivity$uploadDeviceInfo$1) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        // The sentinel is fetched but unused, since nothing in this body can suspend.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Collection and upload run one after the other on the calling thread of the
                // coroutine; an exception from either ends the coroutine with that exception.
                ReportClient.uploadDeviceInfo(DeviceInfoProvider.getDeviceInfo(false));
                return Unit.INSTANCE;
            default:
                // A non-zero label is only possible if a finished body is resumed, which is
                // treated as an illegal state.
                throw new IllegalStateException(decryptString(new byte[]{}, new byte[]{}));
        }
    }
}
