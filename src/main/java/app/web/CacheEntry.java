/*
 * Holds one snapshot: the URL it answers, the page bytes and its elapsedRealtime deadline.
 */
package app.web;

public final class CacheEntry {
    public final String url;
    public final byte[] body;
    public final long expiresAt;

    public CacheEntry(String url, byte[] body, long expiresAt) {
        this.url = url;
        this.body = body;
        this.expiresAt = expiresAt;
    }
}
