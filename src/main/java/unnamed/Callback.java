package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * The answer to one request: its parsed result, or the failure that stopped it.
 */
public interface Callback<T> {
    void onSuccess(@NotNull T result);

    void onFailure(@NotNull Exception exception);
}
