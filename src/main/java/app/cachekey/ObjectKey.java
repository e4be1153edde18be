/*
 * Wraps any non-null object as a Glide key. Memory-cache matching uses the object's own equals and
 * hashCode, while the disk cache digest uses its string form.
 */
package app.cachekey;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class ObjectKey implements Key {
    public final Object value;

    public ObjectKey(Object obj) {
        this.value = Preconditions.checkNotNull(obj);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Two unequal values with the same toString text produce the same disk digest.
        messageDigest.update(this.value.toString().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ObjectKey) {
            return this.value.equals(((ObjectKey) obj).value);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{object=" + this.value + "}";
    }
}
