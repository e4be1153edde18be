package app.data;

import b5.k_2;

import i4.v_2;

/**
 * Serves a byte array held in memory. The reported size is the array length.
 */
public class ByteArrayFetcher implements v_2 {
    public final byte[] bytes;

    public ByteArrayFetcher(byte[] bArr) {
        this.bytes = (byte[]) k_2.d(bArr);
    }

    @Override
    public void d() {
    }

    @Override
    public Class c() {
        return byte[].class;
    }

    @Override
    public int b() {
        return this.bytes.length;
    }

    @Override
    public byte[] get() {
        return this.bytes;
    }
}
