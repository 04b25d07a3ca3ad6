package unnamed;

// Told when an ad that AdLoader was asked for shows, and when it is gone (closed, or none could be had).
public interface AdCloseCallback {
    void onClose();

    void onShow();
}
