/*
 * Extends the Lottie library's AnimatableTransform. It keeps its own final copies of the nine
 * animatable values it passes to the superclass constructor, and its getters return those copies.
 * createAnimation wraps the instance in a TransformKeyframeAnimation, and toContent returns null
 * instead of building drawable content. The only mutable state is the autoOrient flag, read
 * through isAutoOrient and written through setAutoOrient.
 */
package app.session;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;

import com.airbnb.lottie.animation.content.Content;

import com.airbnb.lottie.animation.keyframe.TransformKeyframeAnimation;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePathValue;
import com.airbnb.lottie.model.animatable.AnimatableScaleValue;
import com.airbnb.lottie.model.animatable.AnimatableTransform;
import com.airbnb.lottie.model.animatable.AnimatableValue;

import com.airbnb.lottie.model.layer.BaseLayer;

/**
 * Holds the animated values a transform is built from. All value fields are final, so a transform
 * is fixed at construction; only the auto-orient flag can change afterwards.
 */
public class SessionHost extends AnimatableTransform {
    /**
     * Each value field holds the same reference that the constructor passes to super, so the
     * superclass and these getters start from the same objects.
     */
    public final AnimatablePathValue anchorPoint;
    public final AnimatableValue<PointF, PointF> position;
    public final AnimatableScaleValue scale;
    public final AnimatableFloatValue rotation;
    public final AnimatableIntegerValue opacity;
    public final AnimatableFloatValue startOpacity;
    public final AnimatableFloatValue endOpacity;
    public final AnimatableFloatValue skew;
    public final AnimatableFloatValue skewAngle;
    /**
     * Starts false. No constructor sets it, so only setAutoOrient can turn it on.
     */
    public boolean autoOrient = false;

    /**
     * Every value is left null, so each getter on a transform built this way returns null.
     */
    public SessionHost() {
        this(null, null, null, null, null, null, null, null, null);
    }

    public SessionHost(AnimatablePathValue anchorPoint, AnimatableValue<PointF, PointF> position, AnimatableScaleValue scale, AnimatableFloatValue rotation, AnimatableIntegerValue opacity, AnimatableFloatValue startOpacity, AnimatableFloatValue endOpacity, AnimatableFloatValue skew, AnimatableFloatValue skewAngle) {
        // super must be called first, with the values in the same order as the parameters: anchor,
        // position, scale, rotation, opacity, start and end opacity, skew, skew angle.
        super(anchorPoint, position, scale, rotation, opacity, startOpacity, endOpacity, skew, skewAngle);
        this.anchorPoint = anchorPoint;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
        this.skew = skew;
        this.skewAngle = skewAngle;
    }

    @Override
    public Content toContent(LottieDrawable drawable, LottieComposition composition, BaseLayer layer) {
        // Returns null, so any caller must handle the absence of content for this transform.
        return null;
    }

    /**
     * Each call builds a new animation around this transform; animations are not reused.
     */
    public TransformKeyframeAnimation createAnimation() {
        // Passes this instance, so the animation is built from the values these getters return.
        return new TransformKeyframeAnimation(this);
    }

    public AnimatablePathValue getAnchorPoint() {
        // Returns the stored anchor point, or null when the no-argument constructor was used.
        return anchorPoint;
    }

    public AnimatableFloatValue getEndOpacity() {
        return endOpacity;
    }

    public AnimatableIntegerValue getOpacity() {
        return opacity;
    }

    public AnimatableValue<PointF, PointF> getPosition() {
        return position;
    }

    public AnimatableFloatValue getRotation() {
        return rotation;
    }

    public AnimatableScaleValue getScale() {
        return scale;
    }

    public AnimatableFloatValue getSkew() {
        return skew;
    }

    public AnimatableFloatValue getSkewAngle() {
        return skewAngle;
    }

    public AnimatableFloatValue getStartOpacity() {
        return startOpacity;
    }

    public boolean isAutoOrient() {
        return autoOrient;
    }

    /**
     * The only setter in the class. It flips the flag in place, and later isAutoOrient calls see
     * the new value.
     */
    public void setAutoOrient(boolean autoOrient) {
        this.autoOrient = autoOrient;
    }
}
