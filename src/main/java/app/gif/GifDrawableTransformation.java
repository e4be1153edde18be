package app.gif;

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

public class GifDrawableTransformation implements Transformation<GifDrawable> {
    public final Transformation<Bitmap> bitmapTransformation;

    public GifDrawableTransformation(Transformation<Bitmap> transformation) {
        bitmapTransformation = Preconditions.checkNotNull(transformation);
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
        Resource<Bitmap> transformed = bitmapTransformation.transform(context, bitmapResource, outWidth, outHeight);
        // The wrapped transformation may hand back its own input. recycle() runs on the temporary
        // wrapper only when a different resource came back, because otherwise the next line still
        // reads its bitmap.
        if (!bitmapResource.equals(transformed)) {
            bitmapResource.recycle();
        }
        Bitmap transformedFrame = transformed.get();
        drawable.setFrameTransformation(bitmapTransformation, transformedFrame);
        // Returns the input resource. The transformed frame is stored on the drawable in place.
        return resource;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest digest) {
        bitmapTransformation.updateDiskCacheKey(digest);
    }

    /**
     * Equality and hash use only the wrapped transformation, the state updateDiskCacheKey writes.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof GifDrawableTransformation) {
            GifDrawableTransformation other = (GifDrawableTransformation) o;
            return bitmapTransformation.equals(other.bitmapTransformation);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return bitmapTransformation.hashCode();
    }
}
