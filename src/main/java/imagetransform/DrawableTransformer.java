/*
 * A Glide transcoder that turns a Drawable into bytes by checking its runtime type. A
 * bitmap-backed drawable is rewrapped and passed to the bitmap transcoder, and a GifDrawable goes
 * to the GIF transcoder. Any other drawable type gives a null result.
 */
package imagetransform;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import com.bumptech.glide.load.resource.gif.GifDrawable;

public final class DrawableTransformer implements ResourceTranscoder<Drawable, byte[]> {

    public final BitmapPool bitmapPool;
    public final ResourceTranscoder<Bitmap, byte[]> bitmapTransformer;
    public final ResourceTranscoder<GifDrawable, byte[]> gifTransformer;

    public DrawableTransformer(BitmapPool bitmapPool, ResourceTranscoder<Bitmap, byte[]> bitmapTransformer, ResourceTranscoder<GifDrawable, byte[]> gifTransformer) {
        this.bitmapPool = bitmapPool;
        this.bitmapTransformer = bitmapTransformer;
        this.gifTransformer = gifTransformer;
    }

    @Override
    public Resource<byte[]> transcode(Resource<Drawable> resource, Options options) {
        Drawable drawable = resource.get();
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // The bitmap transcoder takes a Resource<Bitmap>, so the drawable's bitmap is wrapped
            // in a resource tied to the shared pool.
            Resource<Bitmap> wrapped = BitmapResource.obtain(bitmap, bitmapPool);
            return bitmapTransformer.transcode(wrapped, options);
        } else if (drawable instanceof GifDrawable) {
            // The unchecked cast in identity is sound only because the instanceof check just above
            // has confirmed the type.
            return gifTransformer.transcode(identity(resource), options);
        } else {
            // Any other kind of drawable, such as a vector or color drawable, returns null, so
            // callers must handle a null result.
            return null;
        }
    }

    // Same resource, viewed as holding a GifDrawable; the caller checks the type first
    @SuppressWarnings("unchecked")
    public static Resource<GifDrawable> identity(Resource<Drawable> resource) {
        return (Resource<GifDrawable>) (Resource<?>) resource;
    }
}
