package app.common;

import fc.a_2;

import gc.k_2;
import gc.l_2;

import javax.crypto.spec.SecretKeySpec;

import mc.c_2;

public final class KeyFactory extends l_2
        implements a_2
{
    public static final KeyFactory INSTANCE = new KeyFactory();

    public KeyFactory()
    {
        super(0);
    }

    @Override public final SecretKeySpec b()
    {
        String keyStr = "YOUR_AES_KEY_16B";
        byte[] rawKey = keyStr.getBytes(c_2.b);
        k_2.e(rawKey, "this as java.lang.String).getBytes(charset)");
        return new SecretKeySpec(rawKey, "AES");
    }
}
