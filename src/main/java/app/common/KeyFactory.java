/*
 * Lazy factory that builds the AES key from the UTF-8 bytes of a fixed string literal.
 */
package app.common;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import javax.crypto.spec.SecretKeySpec;

import kotlin.text.Charsets;

public final class KeyFactory extends Lambda
        implements Function0
{
    public static final KeyFactory INSTANCE = new KeyFactory();

    public KeyFactory()
    {
        super(0);
    }

    @Override public final SecretKeySpec invoke()
    {
        // AES accepts only 16, 24 or 32 key bytes, so the byte length of this literal sets the key
        // size. Any other length makes cipher init fail.
        String keyStr = "YOUR_AES_KEY_16B";
        byte[] rawKey = keyStr.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(rawKey, "this as java.lang.String).getBytes(charset)");
        return new SecretKeySpec(rawKey, "AES");
    }
}
