package t4;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

public class f_2 implements Transformation<GifDrawable> {
    public final Transformation<Bitmap> b;

    public f_2(Transformation<Bitmap> transformation) {
        b = Preconditions.checkNotNull(transformation);
    }

    /**
     * Runs the wrapped bitmap transformation on the drawable's first frame
     * and stores the transformed frame on the drawable.
     */
    @Override
    public Resource<GifDrawable> transform(Context context, Resource<GifDrawable> resource, int outWidth, int outHeight) {
        GifDrawable drawable = resource.get();
        BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
        // Only the first frame goes through the wrapped transformation.
        Bitmap firstFrame = drawable.getFirstFrame();
        Resource<Bitmap> bitmapResource = new BitmapResource(firstFrame, bitmapPool);
        Resource<Bitmap> transformed = b.transform(context, bitmapResource, outWidth, outHeight);
        // The wrapped transformation may hand back its own input. d() is called on the temporary
        // wrapper only when a different resource came back, because otherwise the next line still
        // reads its bitmap.
        if (!bitmapResource.equals(transformed)) {
            bitmapResource.recycle();
        }
        Bitmap transformedFrame = (Bitmap) transformed.get();
        drawable.setFrameTransformation(b, transformedFrame);
        // Returns the input resource. The transformed frame is stored on the drawable in place.
        return resource;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest digest) {
        b.updateDiskCacheKey(digest);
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
