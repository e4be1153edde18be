package app.session;

import app.render.ContentLayer;
import app.render.RenderDrawable;

import app.result.Result;

import app.runtime.Session;

import app.shape.Lifecycle;

import app.layer.AnimationLayer;

/**
 * Holds the services a Session is built from. All service fields are final, so a host's wiring is
 * fixed at construction; only the enabled flag can change afterwards.
 */
public class SessionHost implements Lifecycle {
    public final Router router;
    public final Repository repository;
    public final Dispatcher dispatcher;
    public final Scheduler pool;
    public final Registry registry;
    public final Scheduler timer;
    public final Scheduler queue;
    public final Scheduler tracker;
    public final Scheduler monitor;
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

    public SessionHost(Router router, Repository repository, Dispatcher dispatcher, Scheduler pool, Registry registry, Scheduler timer, Scheduler queue, Scheduler tracker, Scheduler monitor) {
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
    public Result createResult(RenderDrawable renderDrawable, ContentLayer contentLayer, AnimationLayer animationLayer) {
        return null;
    }

    /**
     * Each call builds a new Session around this host; sessions are not reused.
     */
    public Session createSession() {
        return new Session(this);
    }

    public Router getRouter() {
        return router;
    }

    public Scheduler getQueue() {
        return queue;
    }

    public Registry getRegistry() {
        return registry;
    }

    public Repository getRepository() {
        return repository;
    }

    public Scheduler getPool() {
        return pool;
    }

    public Dispatcher getDispatcher() {
        return dispatcher;
    }

    public Scheduler getTracker() {
        return tracker;
    }

    public Scheduler getMonitor() {
        return monitor;
    }

    public Scheduler getTimer() {
        return timer;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
