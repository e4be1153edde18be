package app.cachekey;

import b5.k_2;

import g4.f_2;

import java.security.MessageDigest;

public final class ObjectKey implements f_2 {
    public final Object value;

    public ObjectKey(Object obj) {
        this.value = k_2.d(obj);
    }

    @Override
    public void b(MessageDigest messageDigest) {
        messageDigest.update(this.value.toString().getBytes(f_2.a));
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
