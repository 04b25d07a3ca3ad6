/*
 * Coroutine body that asks the main thread to load the rewarded video ad when consent has been
 * given and the activity still lives. create gives a new copy for the same activity, and invoke
 * chains create and invokeSuspend. Since nothing suspends, label stays 0.
 */
package cn.veltelio;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.AppState;

final class WebViewActivity$loadRewardAdStatus$1 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Resume state; any value but 0 makes invokeSuspend throw.
     */
    public int label;
    public final WebViewActivity activity;

    public WebViewActivity$loadRewardAdStatus$1(WebViewActivity activity, Continuation<? super WebViewActivity$loadRewardAdStatus$1> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new WebViewActivity$loadRewardAdStatus$1(this.activity, (Continuation) continuation);
    }

    @Override
    @Nullable
    public final Object invoke(@NotNull CoroutineScope coroutineScope, @Nullable Continuation<? super Unit> continuation) {
        return ((WebViewActivity$loadRewardAdStatus$1) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label != 0) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Rethrows a failure passed in as the result before the checks below.
        ResultKt.throwOnFailure(result);
        // The status is kept on disk, so it is read here; the ad loads on the main thread.
        WebViewActivity activity = this.activity;
        // If either gate fails, because consent is missing or the activity is destroyed, nothing
        // is posted; Unit is returned all the same.
        if (AppState.isReady() && !activity.isDestroyed()) {
            // rewardPlacementId is read on the main thread when the Runnable runs, so a change
            // made before then is picked up.
            activity.runOnUiThread(() -> WebViewActivity.access$loadRewardedVideoAd(activity, activity.rewardPlacementId));
        }
        return Unit.INSTANCE;
    }
}
