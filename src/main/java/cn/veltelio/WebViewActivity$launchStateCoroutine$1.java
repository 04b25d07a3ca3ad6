/*
 * Coroutine body that refreshes the app's widgets through WidgetHelper.instance, using the
 * application context from App. It holds no activity, so create builds its copy from the
 * continuation alone. It finishes in one step with no consent check and label left at 0.
 */
package cn.veltelio;

import com.torsatro.zudnyiorit.init.App;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.WidgetHelper;

final class WebViewActivity$launchStateCoroutine$1 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;

    public WebViewActivity$launchStateCoroutine$1(Continuation<? super WebViewActivity$launchStateCoroutine$1> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new WebViewActivity$launchStateCoroutine$1((Continuation) continuation);
    }

    @Override
    @Nullable
    public final Object invoke(@NotNull CoroutineScope coroutineScope, @Nullable Continuation<? super Unit> continuation) {
        return ((WebViewActivity$launchStateCoroutine$1) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label != 0) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // A failed result is rethrown here and the widgets are not updated.
        ResultKt.throwOnFailure(result);
        // Needs App.onCreate to have run, because until then App.Companion.getAppContext returns
        // null.
        WidgetHelper.instance.updateWidgets(App.Companion.getAppContext());
        return Unit.INSTANCE;
    }
}
