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
 * Holds the services a Session is built from. All service fields are final, so a host's wiring is
 * fixed at construction; only the enabled flag can change afterwards.
 */
public class SessionHost extends AnimatableTransform {
    public final AnimatablePathValue router;
    public final AnimatableValue<PointF, PointF> repository;
    public final AnimatableScaleValue dispatcher;
    public final AnimatableFloatValue pool;
    public final AnimatableIntegerValue registry;
    public final AnimatableFloatValue timer;
    public final AnimatableFloatValue queue;
    public final AnimatableFloatValue tracker;
    public final AnimatableFloatValue monitor;
    /**
     * Starts false.
     */
    public boolean enabled = false;

    /**
     * Every service is left null, so each getter on a host built this way returns null.
     */
    public SessionHost() {
        this(null, null, null, null, null, null, null, null, null);
    }

    public SessionHost(AnimatablePathValue router, AnimatableValue<PointF, PointF> repository, AnimatableScaleValue dispatcher, AnimatableFloatValue pool, AnimatableIntegerValue registry, AnimatableFloatValue timer, AnimatableFloatValue queue, AnimatableFloatValue tracker, AnimatableFloatValue monitor) {
        super(router, repository, dispatcher, pool, registry, timer, queue, tracker, monitor);
        this.router = router;
        this.repository = repository;
        this.dispatcher = dispatcher;
        this.pool = pool;
        this.registry = registry;
        this.timer = timer;
        this.queue = queue;
        this.tracker = tracker;
        this.monitor = monitor;
    }

    @Override
    public Content toContent(LottieDrawable renderDrawable, LottieComposition contentLayer, BaseLayer animationLayer) {
        return null;
    }

    /**
     * Each call builds a new Session around this host; sessions are not reused.
     */
    public TransformKeyframeAnimation createSession() {
        return new TransformKeyframeAnimation(this);
    }

    public AnimatablePathValue getRouter() {
        return router;
    }

    public AnimatableFloatValue getQueue() {
        return queue;
    }

    public AnimatableIntegerValue getRegistry() {
        return registry;
    }

    public AnimatableValue<PointF, PointF> getRepository() {
        return repository;
    }

    public AnimatableFloatValue getPool() {
        return pool;
    }

    public AnimatableScaleValue getDispatcher() {
        return dispatcher;
    }

    public AnimatableFloatValue getTracker() {
        return tracker;
    }

    public AnimatableFloatValue getMonitor() {
        return monitor;
    }

    public AnimatableFloatValue getTimer() {
        return timer;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
