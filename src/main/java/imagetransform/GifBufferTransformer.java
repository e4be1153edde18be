package imagetransform;

import b5.ByteBufferUtil;

import g4.Options;

import i4.Resource;

import java.nio.ByteBuffer;

import app.data.BytesResource;

import app.glide.GifDrawable;

/**
 * Copies the buffer returned by c() into a byte array. No frames are decoded or re-encoded.
 */
public class GifBufferTransformer implements ResourceTranscoder<GifDrawable, byte[]> {

    @Override
    public Resource<byte[]> transcode(Resource<GifDrawable> resource, Options options) {
        GifDrawable gifDrawable = resource.get();
        ByteBuffer buffer = gifDrawable.c();
        return new BytesResource(ByteBufferUtil.toBytes(buffer));
    }
}
