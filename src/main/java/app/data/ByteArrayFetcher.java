/*
 * Wraps a non-null byte array as a Glide Resource that reports byte[] as its class and the array
 * length as its size; recycle does nothing, so the array stays held.
 */
package app.data;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.engine.Resource;

public class ByteArrayFetcher implements Resource<byte[]> {
    public final byte[] bytes;

    public ByteArrayFetcher(byte[] byteArray) {
        this.bytes = Preconditions.checkNotNull(byteArray);
    }

    @Override
    public void recycle() {
    }

    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public int getSize() {
        return this.bytes.length;
    }

    @Override
    public byte[] get() {
        return this.bytes;
    }
}
