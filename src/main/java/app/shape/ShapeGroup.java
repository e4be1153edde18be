package app.shape;

import java.util.Arrays;
import java.util.List;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.ContentGroup;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;

/**
 * Holds a named group of child shapes; the list is stored exactly as passed in, and the getter
 * returns that same list.
 */
public class ShapeGroup extends com.airbnb.lottie.model.content.ShapeGroup {
	
	public final String name;
	public final boolean hidden;
	public final List shapes;
	
	/**
	 * ShapeGroup constructor.
	 *
	 * @param name   the name of the ShapeGroup
	 * @param shapes the list of shapes
	 * @param hidden if the ShapeGroup is hidden
	 */
	public ShapeGroup(String name, List shapes, boolean hidden) {
		super(name, shapes, hidden);
		this.name = name;
		this.shapes = shapes;
		this.hidden = hidden;
	}

	@Override
	public Content toContent(LottieDrawable drawable, LottieComposition composition, BaseLayer layer) {
		// Unlike ShapePath, this content also receives the composition.
		return new ContentGroup(drawable, layer, this, composition);
	}

	public List getShapes() {
		return shapes;
	}

	public String getName() {
		return name;
	}

	public boolean isHidden() {
		return hidden;
	}
	
    @Override
    public String toString() {
        // Throws NullPointerException if shapes is null.
        return "ShapeGroup{" +
                "name='" + name + '\'' +
                " Shapes: " + Arrays.toString(shapes.toArray()) + 
                '}';
    }
}
