package imagetransform;

import g4.Options;

import i4.Resource;

public class IdentityTransformer implements ResourceTranscoder<Object, Object> {

    public static final IdentityTransformer INSTANCE = new IdentityTransformer();

    /**
     * One shared instance serves every type. The unchecked cast holds because transcode returns
     * its input unchanged.
     */
    public static <T> ResourceTranscoder<T, T> getInstance() {
        //noinspection unchecked
        return (ResourceTranscoder<T, T>) INSTANCE;
    }

    @Override
    public Resource<Object> transcode(Resource<Object> resource, Options options) {
        return resource;
    }
}
