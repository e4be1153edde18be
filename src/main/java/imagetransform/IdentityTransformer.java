/*
 * A pass-through transcoder that returns its input resource unchanged. The single shared instance
 * can be cast to any type T, because transcode never reads or alters the resource.
 */
package imagetransform;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public class IdentityTransformer implements ResourceTranscoder<Object, Object> {

    public static final IdentityTransformer INSTANCE = new IdentityTransformer();

    public static <T> ResourceTranscoder<T, T> getInstance() {
        //noinspection unchecked
        return (ResourceTranscoder<T, T>) INSTANCE;
    }

    @Override
    public Resource<Object> transcode(Resource<Object> resource, Options options) {
        return resource;
    }
}
