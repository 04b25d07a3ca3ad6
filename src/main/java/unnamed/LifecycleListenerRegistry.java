/*
 * Keeps a weakly held set of targets and forwards start, stop and destroy events to each one.
 * Adding, removing and clearing act on the live set. The forwarding loops and getAll go through
 * Util.getSnapshot rather than the live set, so a callback that adds or removes targets does not
 * disturb the loop in progress.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

/**
 * Holds {@link Target}s weakly and forwards lifecycle methods to all of them.
 */
public final class LifecycleListenerRegistry implements LifecycleListener {

  /**
   * The WeakHashMap backing means an entry vanishes once its target is no longer strongly
   * reachable.
   */
  public final Set<Target<?>> listeners =
      Collections.newSetFromMap(new WeakHashMap<Target<?>, Boolean>());

  public void clear() {
    listeners.clear();
  }

  public void remove(@NonNull Target<?> target) {
    listeners.remove(target);
  }

  public void add(@NonNull Target<?> target) {
    listeners.add(target);
  }

  @NonNull
  public List<Target<?>> getAll() {
    return Util.getSnapshot(listeners);
  }

  @Override
  public void onDestroy() {
    for (Target<?> listener : Util.getSnapshot(listeners)) {
      listener.onDestroy();
    }
  }

  @Override
  public void onStart() {
    for (Target<?> listener : Util.getSnapshot(listeners)) {
      listener.onStart();
    }
  }

  @Override
  public void onStop() {
    for (Target<?> listener : Util.getSnapshot(listeners)) {
      listener.onStop();
    }
  }
}
