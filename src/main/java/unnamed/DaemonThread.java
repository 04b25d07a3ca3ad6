/*
 * Runs a given task on a named daemon thread, which does not keep the JVM alive, and tags the
 * thread with a policy.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class DaemonThread extends Thread {
  @NotNull
  @Owned
  public final ThreadPolicy policy;

  public DaemonThread(
      @NotNull ThreadPolicy policy, @NotNull Runnable runnable, @NotNull String name) {
    super(runnable, name);
    this.policy = policy;
    // This is set in the constructor because setDaemon throws once the thread has started.
    this.setDaemon(true);
  }
}
