package unnamed;

public final class DisposeOnCompletion extends CompletionHandler<Job> {
    public final DisposableHandle videoTabView;

    public DisposeOnCompletion(@NonNull2 Job job, @NonNull2 DisposableHandle handle) {
        super(job);
        videoTabView = handle;
    }

    @Override
    public Object invoke(Object cause) {
        onError((Throwable) cause);
        return Unit.INSTANCE;
    }

    @Override
    public void onError(@Nullable2 Throwable cause) {
        videoTabView.dispose();
    }

    @NonNull2
    @Override
    public String toString() {
        return "DisposeOnCompletion[" + videoTabView + "]";
    }
}
