package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** A CacheStore bound to a context; it keeps its entries in memory while it lives. */
public final class ContextCache implements CacheStore {
    public final Context context;
    public final Map<String, CacheEntry> entries = new HashMap<>();

    public ContextCache(Context context) {
        this.context = context;
    }

    @Override
    public CacheEntry get(String key) {
        return entries.get(key);
    }

    @Override
    public void put(String key, CacheEntry entry) {
        entries.put(key, entry);
    }

    @Override
    public void release() {
        entries.clear();
    }
}
