package app.cachekey;

import g4.f_2;

import java.security.MessageDigest;

public final class EmptySignature implements f_2 {
    public static final EmptySignature INSTANCE = new EmptySignature();

    public static EmptySignature getInstance() {
        return INSTANCE;
    }

    @Override
    public void b(MessageDigest messageDigest) {
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
