package t4;

import android.content.Context;
import android.graphics.Bitmap;

import b5.k_2;

import com.bumptech.glide.Glide;

import g4.m_2;

import i4.v_2;

import java.security.MessageDigest;

public class f_2 implements m_2 {
    public final m_2 b;

    public f_2(m_2 transformation) {
        b = (m_2) k_2.d(transformation);
    }

    /**
     * Runs the wrapped bitmap transformation on the drawable's first frame
     * and stores the transformed frame on the drawable.
     */
    @Override
    public v_2 a(Context context, v_2 resource, int outWidth, int outHeight) {
        c_2 drawable = (c_2) resource.get();
        j4.d_2 bitmapPool = Glide.c(context).f();
        // Only the first frame goes through the wrapped transformation.
        Bitmap firstFrame = drawable.e();
        v_2 bitmapResource = new p4.g_2(firstFrame, bitmapPool);
        v_2 transformed = b.a(context, bitmapResource, outWidth, outHeight);
        // The wrapped transformation may hand back its own input. d() is called on the temporary
        // wrapper only when a different resource came back, because otherwise the next line still
        // reads its bitmap.
        if (!bitmapResource.equals(transformed)) {
            bitmapResource.d();
        }
        Bitmap transformedFrame = (Bitmap) transformed.get();
        drawable.m(b, transformedFrame);
        // Returns the input resource. The transformed frame is stored on the drawable in place.
        return resource;
    }

    @Override
    public void b(MessageDigest digest) {
        b.b(digest);
    }

    /**
     * Equality and hash use only the wrapped transformation, the same state b(digest) writes.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof f_2) {
            f_2 other = (f_2) o;
            return b.equals(other.b);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return b.hashCode();
    }
}
