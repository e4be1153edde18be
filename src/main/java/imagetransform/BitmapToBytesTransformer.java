package imagetransform;

import android.graphics.Bitmap;

import g4.Options;

import i4.Resource;

import java.io.ByteArrayOutputStream;

import app.data.BytesResource;

/**
 * Encodes a bitmap into bytes. The no-argument form uses JPEG at quality 100, and quality is
 * passed unchanged to Bitmap.compress.
 */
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
        // Runs only after compress, which is the last use of the bitmap in this method.
        resource.d();
        return new BytesResource(outputStream.toByteArray());
    }
}
