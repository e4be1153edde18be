package app.shape;

import content.Result;
import content.ShapePathContent;
import layer.AnimationLayer;
import render.ContentLayer;
import render.RenderDrawable;
import app.session.ShapeData;

/**
 * Holds one path's data; the index is exposed only as a public field.
 */
public class ShapePath implements Lifecycle {
	
	public final String name;
	
	public final int index;
	public final ShapeData data;
	public final boolean reversed;
	
	public ShapePath(String name, int index, ShapeData data, boolean reversed) {
		this.name = name;
		this.index = index;
		this.data = data;
		this.reversed = reversed;
	}

	@Override
	public Result toContent(RenderDrawable renderDrawable, ContentLayer parentLayer, AnimationLayer animationLayer) {
		// The parent layer is not passed here.
		return new ShapePathContent(renderDrawable, animationLayer, this);
	}
	
	public String getName() {
		return name;
	}

	public ShapeData getData() {
		return data;
	}

	public boolean isReversed() {
		return reversed;
	}
	
	@Override
	public String toString() {
		// Only name and index are printed; data and reversed are left out.
		return "ShapePath{" +
				"name=" + name +
				", index=" + index +
				'}';
	}
}
