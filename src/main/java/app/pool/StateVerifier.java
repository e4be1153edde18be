package app.pool;

/**
 * Marks a pooled instance as in use or recycled. Glide's own StateVerifier can't stand here: its
 * setRecycled is package-private, so a pool outside Glide's package can't call it.
 */
public interface StateVerifier {
    void setRecycled(boolean isRecycled);
}
