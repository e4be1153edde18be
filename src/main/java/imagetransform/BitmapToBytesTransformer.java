/*
 * A Glide transcoder that encodes a Bitmap into compressed bytes with a fixed format and quality;
 * the no-argument constructor uses JPEG at quality 100.
 */
package imagetransform;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import java.io.ByteArrayOutputStream;

import com.bumptech.glide.load.resource.bytes.BytesResource;

public class BitmapToBytesTransformer implements ResourceTranscoder<Bitmap, byte[]> {

    public final Bitmap.CompressFormat format;
    public final int quality;

    public BitmapToBytesTransformer() {
        this(Bitmap.CompressFormat.JPEG, 100);
    }

    public BitmapToBytesTransformer(Bitmap.CompressFormat format, int quality) {
        this.format = format;
        this.quality = quality;
    }

    @Override
    public Resource<byte[]> transcode(Resource<Bitmap> resource, Options options) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        Bitmap bitmap = resource.get();
        bitmap.compress(format, quality, outputStream);
        // Recycling comes after compress because the bitmap is handed back to Glide and must not
        // be read once it has been recycled.
        resource.recycle();
        return new BytesResource(outputStream.toByteArray());
    }
}
