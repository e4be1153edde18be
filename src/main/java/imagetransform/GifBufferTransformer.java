package imagetransform;

import com.bumptech.glide.util.ByteBufferUtil;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import java.nio.ByteBuffer;

import com.bumptech.glide.load.resource.bytes.BytesResource;

import com.bumptech.glide.load.resource.gif.GifDrawable;

/**
 * Copies the buffer returned by getBuffer() into a byte array. No frames are decoded or re-encoded.
 */
public class GifBufferTransformer implements ResourceTranscoder<GifDrawable, byte[]> {

    @Override
    public Resource<byte[]> transcode(Resource<GifDrawable> resource, Options options) {
        GifDrawable gifDrawable = resource.get();
        ByteBuffer buffer = gifDrawable.getBuffer();
        return new BytesResource(ByteBufferUtil.toBytes(buffer));
    }
}
