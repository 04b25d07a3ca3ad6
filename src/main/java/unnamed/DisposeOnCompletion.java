package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

public final class DisposeOnCompletion extends CompletionHandler<Job> {
    public final DisposableHandle videoTabView;

    public DisposeOnCompletion(@NotNull Job job, @NotNull DisposableHandle handle) {
        super(job);
        videoTabView = handle;
    }

    @Override
    public Object invoke(Object cause) {
        onError((Throwable) cause);
        return Unit.INSTANCE;
    }

    @Override
    public void onError(@Nullable Throwable cause) {
        videoTabView.dispose();
    }

    @NotNull
    @Override
    public String toString() {
        return "DisposeOnCompletion[" + videoTabView + "]";
    }
}
