package t4;

import android.graphics.Bitmap;

/**
 * Supplies bitmaps from the bitmap pool and arrays from the array pool,
 * allocating new arrays when no array pool is available.
 */
public final class b_2 implements f4.a_2.a_3 {
    public final j4.d_2 a;
    public final j4.b_2 b;

    /**
     * bitmapPool is used without a null check, so it must be non-null. arrayPool may be null.
     */
    public b_2(j4.d_2 bitmapPool, j4.b_2 arrayPool) {
        this.a = bitmapPool;
        b = arrayPool;
    }

    @Override
    public Bitmap a(int width, int height, Bitmap.Config config) {
        return a.e(width, height, config);
    }

    @Override
    public void b(byte[] array) {
        // With no array pool, the array is simply dropped.
        j4.b_2 pool = b;
        if (pool == null) {
            return;
        }
        pool.d(array);
    }

    @Override
    public byte[] c(int size) {
        // Without an array pool, each request allocates a fresh array of exactly size elements.
        j4.b_2 pool = b;
        if (pool == null) {
            return new byte[size];
        }
        return (byte[]) pool.e(size, byte[].class);
    }

    @Override
    public void d(int[] array) {
        j4.b_2 pool = b;
        if (pool == null) {
            return;
        }
        pool.d(array);
    }

    @Override
    public int[] e(int size) {
        j4.b_2 pool = b;
        if (pool == null) {
            return new int[size];
        }
        return (int[]) pool.e(size, int[].class);
    }

    @Override
    public void f(Bitmap bitmap) {
        a.d(bitmap);
    }
}
