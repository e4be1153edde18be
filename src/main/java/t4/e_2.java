package t4;

import com.bumptech.glide.load.resource.drawable.DrawableResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

public class e_2 extends DrawableResource<GifDrawable> {
    public e_2(GifDrawable drawable) {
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
     * Stops the drawable before k() is called on it.
     */
    @Override
    public void recycle() {
        drawable.stop();
        drawable.recycle();
    }
}
