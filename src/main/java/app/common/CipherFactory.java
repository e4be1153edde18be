package app.common;

import fc.a_2;

import gc.l_2;

import javax.crypto.Cipher;

public final class CipherFactory extends l_2
        implements a_2
{
    public static final CipherFactory INSTANCE = new CipherFactory();

    public CipherFactory()
    {
        super(0);
    }

    @Override public final Cipher b()
    {
        try {
            return Cipher.getInstance("AES/GCM/NoPadding");
        } catch (Throwable thrown) {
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
