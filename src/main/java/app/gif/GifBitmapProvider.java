/*
 * Hands Glide's GIF decoder the bitmaps and buffers it asks for, drawing them from Glide's pools
 * so frames and arrays can be reused across decodes. The bitmap pool is used with no null check
 * and must be supplied; the array pool may be null. Each obtain method is paired with a release
 * method for the same kind of object, and the release methods hand the object back to the pool it
 * came from.
 */
package app.gif;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * Supplies bitmaps from the bitmap pool and arrays from the array pool,
 * allocating new arrays when no array pool is available.
 */
public final class GifBitmapProvider implements GifDecoder.BitmapProvider {
    public final BitmapPool bitmapPool;
    public final ArrayPool arrayPool;

    public GifBitmapProvider(BitmapPool bitmapPool, ArrayPool arrayPool) {
        this.bitmapPool = bitmapPool;
        this.arrayPool = arrayPool;
    }

    @Override
    public Bitmap obtain(int width, int height, Bitmap.Config config) {
        // getDirty may return a recycled bitmap still holding old pixels; the decoder draws the
        // frame over it.
        return bitmapPool.getDirty(width, height, config);
    }

    @Override
    public void release(byte[] array) {
        ArrayPool pool = arrayPool;
        // Without an array pool the released array is simply dropped, matching obtainByteArray's
        // fresh allocation.
        if (pool == null) {
            return;
        }
        pool.put(array);
    }

    @Override
    public byte[] obtainByteArray(int size) {
        ArrayPool pool = arrayPool;
        if (pool == null) {
            return new byte[size];
        }
        return pool.get(size, byte[].class);
    }

    @Override
    public void release(int[] array) {
        ArrayPool pool = arrayPool;
        if (pool == null) {
            return;
        }
        pool.put(array);
    }

    @Override
    public int[] obtainIntArray(int size) {
        ArrayPool pool = arrayPool;
        if (pool == null) {
            return new int[size];
        }
        return pool.get(size, int[].class);
    }

    @Override
    public void release(Bitmap bitmap) {
        // Hands the frame back to the pool so a later obtain can reuse it.
        bitmapPool.put(bitmap);
    }
}
