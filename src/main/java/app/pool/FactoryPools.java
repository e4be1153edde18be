package app.pool;

import android.util.Log;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

/**
 * Pool wrappers that pair a backing pool with a factory for empty acquires and a resetter run on
 * every release.
 */
public abstract class FactoryPools {
    /**
     * Holds no state and ignores its argument, so one instance can serve every type.
     */
    public static final Resetter<Object> NOOP_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(Object obj) {
        }
    };

    /**
     * Wraps a new pool of the given size with the given factory.
     *
     * @param size The size of the underlying pool.
     * @param factory The factory to use to create new objects when the pool has none available.
     *
     * @param <T> The type of object to pool.
     *
     * @see Factory
     * @see #newPool(Pools.Pool, Factory)
     */
    public static <T> Pools.Pool<T> createPool(int size, Factory<T> factory) {
        return newPool(new Pools.SynchronizedPool<T>(size), factory);
    }

    /**
     * Create a pool of default size containing Lists
     *
     * @param <T> The type underlying List
     * @return A pool containing Lists
     */
    public static <T> Pools.Pool<List<T>> createDefaultPool() {
        return createListPool(20);
    }

    /**
     * Create a pool of the given size containing Lists
     *
     * @param size Size of the pool
     * @param <T> The type underlying List
     * @return A pool containing Lists
     */
    public static <T> Pools.Pool<List<T>> createListPool(int size) {
        Factory<List<T>> factory = new Factory<List<T>>() {
            @Override
            public List<T> create() {
                return new ArrayList<>();
            }
        };

        // Lists are cleared on release so a reused list always starts empty.
        Resetter<List<T>> resetter = new Resetter<List<T>>() {
            @Override
            public void reset(List<T> object) {
                object.clear();
            }
        };

        return newPool(new Pools.SynchronizedPool<List<T>>(size), factory, resetter);
    }

    /**
     * Wrap the given pool so that the objects it returns have the
     * {@link StateVerifier} checks added to them and so that {@link Factory} can
     * automatically create new instances as necessary.
     *
     * @param pool The pool to wrap.
     * @param factory The factory that can create new instances of the type we want to pool.
     * @param <T> The type of object to pool.
     */
    public static <T> Pools.Pool<T> newPool(Pools.Pool<T> pool, Factory<T> factory) {
        return newPool(pool, factory, FactoryPools.<T>noopResetter());
    }

    /**
     * Wrap the given pool so that the objects it returns have the
     * {@link StateVerifier} checks added to them and so that {@link Factory} can
     * automatically create new instances as necessary.
     *
     * @param pool The pool to wrap.
     * @param factory The factory that can create new instances of the type we want to pool.
     * @param <T> The type of object to pool.
     */
    public static <T> Pools.Pool<T> newPool(Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
        return new FactoryPool<T>(pool, factory, resetter);
    }

    @SuppressWarnings("unchecked")
    public static <T> Resetter<T> noopResetter() {
        // This unchecked cast cannot fail at use, because reset never touches its argument.
        return (Resetter<T>) NOOP_RESETTER;
    }

    /**
     * Called to create a new instance, if there are no more instances to reuse
     * in the pool.
     *
     * @param <T> The type of object used in this pool.
     */
    public interface Factory<T> {
        T create();
    }

    /**
     * Called to reset fields between uses.
     *
     * @param <T> The type of object used in this pool.
     */
    public interface Resetter<T> {
        void reset(T object);
    }

    /**
     * An interface that can verify whether it's in the correct state.
     */
    public interface Poolable {
        /**
         * Returns the state verifier associated with this instance.
         * <p>
         * {@link StateVerifier#setRecycled(boolean)} is called by the
         * wrapping pool when the instance is acquired or released.
         */
        StateVerifier getStateVerifier();
    }

    /**
     * Acquire never returns null as long as the factory does not.
     */
    public static final class FactoryPool<T> implements Pools.Pool<T> {
        public final Factory<T> factory;
        public final Resetter<T> resetter;
        public final Pools.Pool<T> pool;

        public FactoryPool(Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        // Acquires an instance, creating a new one when the pool is empty
        @Override
        public T acquire() {
            // A null from the backing pool means it is empty, so a fresh instance is created.
            T result = pool.acquire();
            if (result == null) {
                result = factory.create();
                // Logs only when verbose logging is enabled for this tag.
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            // Poolable instances are marked as in use on acquire, whether new or reused.
            if (result instanceof Poolable) {
                ((Poolable) result).getStateVerifier().setRecycled(false);
            }
            return result;
        }

        // Resets the instance and releases it back to the pool
        @Override
        public boolean release(T instance) {
            // The instance is marked recycled and reset even when the backing pool refuses it. The
            // pool's accept result is returned unchanged.
            if (instance instanceof Poolable) {
                ((Poolable) instance).getStateVerifier().setRecycled(true);
            }
            resetter.reset(instance);
            return pool.release(instance);
        }
    }
}
