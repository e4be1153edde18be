/*
 * Wraps a GifDrawable as a Glide resource. Size and class come from the drawable, and initialize
 * calls prepareToDraw on the first frame so that bitmap is prepared for drawing before the
 * resource is used.
 */
package app.gif;

import com.bumptech.glide.load.resource.drawable.DrawableResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

public class GifDrawableResource extends DrawableResource<GifDrawable> {
    public GifDrawableResource(GifDrawable drawable) {
        super(drawable);
    }

    @Override
    public void initialize() {
        drawable.getFirstFrame().prepareToDraw();
    }

    @Override
    public int getSize() {
        return drawable.getSize();
    }

    @Override
    public Class<GifDrawable> getResourceClass() {
        return GifDrawable.class;
    }

    /**
     * Stops the drawable before recycle() is called on it.
     */
    @Override
    public void recycle() {
        drawable.stop();
        drawable.recycle();
    }
}
