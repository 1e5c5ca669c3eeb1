/*
 * Shared per-WebView snapshot store; weak keys let collected views drop their entries.
 */
package app.web;

import java.util.WeakHashMap;

public abstract class SnapshotCache {
    // WebView -> CacheEntry; callers synchronize on the map
    public static final WeakHashMap snapshots = new WeakHashMap<>();
}
