/*
 * Wraps a Bitmap resource as a BitmapDrawable resource through LazyBitmapDrawableResource, which
 * builds the drawable from these Resources only when it is requested. The constructor rejects a
 * null Resources object right away, rather than failing later.
 */
package imagetransform;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

public class ResourceDrawableTransformer implements ResourceTranscoder<Bitmap, BitmapDrawable> {

    public final Resources resources;

    public ResourceDrawableTransformer(Resources resources) {
        this.resources = Preconditions.checkNotNull(resources);
    }

    @Override
    public Resource<BitmapDrawable> transcode(Resource<Bitmap> resource, Options options) {
        return LazyBitmapDrawableResource.obtain(resources, resource);
    }
}
