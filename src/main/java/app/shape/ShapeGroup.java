package app.shape;

import java.util.Arrays;
import java.util.List;

import content.Result;
import content.ShapeGroupContent;
import layer.AnimationLayer;
import render.ContentLayer;
import render.RenderDrawable;

/**
 * Holds a named group of child shapes; the list is stored exactly as passed in, and the getter
 * returns that same list.
 */
public class ShapeGroup implements Lifecycle {
	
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
		this.name = name;
		this.shapes = shapes;
		this.hidden = hidden;
	}

	@Override
	public Result toContent(RenderDrawable renderDrawable, ContentLayer parentLayer, AnimationLayer animationLayer) {
		// Unlike ShapePath, this content also receives the parent layer.
		return new ShapeGroupContent(renderDrawable, animationLayer, this, parentLayer);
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
