package t4;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * Supplies bitmaps from the bitmap pool and arrays from the array pool,
 * allocating new arrays when no array pool is available.
 */
public final class b_2 implements GifDecoder.BitmapProvider {
    public final BitmapPool a;
    public final ArrayPool b;

    /**
     * bitmapPool is used without a null check, so it must be non-null. arrayPool may be null.
     */
    public b_2(BitmapPool bitmapPool, ArrayPool arrayPool) {
        this.a = bitmapPool;
        b = arrayPool;
    }

    @Override
    public Bitmap obtain(int width, int height, Bitmap.Config config) {
        return a.getDirty(width, height, config);
    }

    @Override
    public void release(byte[] array) {
        // With no array pool, the array is simply dropped.
        ArrayPool pool = b;
        if (pool == null) {
            return;
        }
        pool.put(array);
    }

    @Override
    public byte[] obtainByteArray(int size) {
        // Without an array pool, each request allocates a fresh array of exactly size elements.
        ArrayPool pool = b;
        if (pool == null) {
            return new byte[size];
        }
        return (byte[]) pool.get(size, byte[].class);
    }

    @Override
    public void release(int[] array) {
        ArrayPool pool = b;
        if (pool == null) {
            return;
        }
        pool.put(array);
    }

    @Override
    public int[] obtainIntArray(int size) {
        ArrayPool pool = b;
        if (pool == null) {
            return new int[size];
        }
        return (int[]) pool.get(size, int[].class);
    }

    @Override
    public void release(Bitmap bitmap) {
        a.put(bitmap);
    }
}
