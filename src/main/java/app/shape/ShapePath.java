/*
 * Subclass of Lottie's ShapePath that keeps its own copies of the constructor values and turns
 * itself into a ShapeContent when Lottie builds a layer's contents.
 */
package app.shape;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.ShapeContent;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.animatable.AnimatableShapeValue;

public class ShapePath extends com.airbnb.lottie.model.content.ShapePath {
	
	public final String name;
	
	public final int index;
	public final AnimatableShapeValue data;
	public final boolean reversed;
	
	/**
	 * Passes all four values to the parent as well, so the parent and these fields hold the same
	 * references.
	 */
	public ShapePath(String name, int index, AnimatableShapeValue data, boolean reversed) {
		super(name, index, data, reversed);
		this.name = name;
		this.index = index;
		this.data = data;
		this.reversed = reversed;
	}

	@Override
	public Content toContent(LottieDrawable drawable, LottieComposition composition, BaseLayer layer) {
		// The composition is not passed here.
		return new ShapeContent(drawable, layer, this);
	}
	
	public String getName() {
		return name;
	}

	public AnimatableShapeValue getData() {
		return data;
	}

	public boolean isReversed() {
		return reversed;
	}
	
	@Override
	public String toString() {
		// Only name and index appear here; data and reversed are left out.
		return "ShapePath{" +
				"name=" + name +
				", index=" + index +
				'}';
	}
}
