package unnamed;

/** Whether a composition tracks render times (Lottie's PerformanceTracker, whose setEnabled is not public). */
public class PerformanceTracker {
    public boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
