/*
 * Lazy factory that returns a new AES/GCM/NoPadding Cipher each time it is invoked, for use as the
 * shared cipher.
 */
package app.common;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import javax.crypto.Cipher;

public final class CipherFactory extends Lambda
        implements Function0
{
    public static final CipherFactory INSTANCE = new CipherFactory();

    public CipherFactory()
    {
        super(0);
    }

    @Override public final Cipher invoke()
    {
        try {
            return Cipher.getInstance("AES/GCM/NoPadding");
        } catch (Throwable thrown) {
            // Checked lookup errors such as NoSuchAlgorithmException propagate as they are,
            // without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
