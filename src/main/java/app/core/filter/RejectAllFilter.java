/*
 * A Glide transition that never animates: its factory gives Glide one shared instance for every
 * load, and that instance reports each transition as not applied, so Glide sets the resource on
 * the target directly.
 */
package app.core.filter;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

public class RejectAllFilter implements Transition<Object> {
    public static final RejectAllFilter INSTANCE = new RejectAllFilter();
    /**
     * The factory ignores the data source and flag and always hands back the shared instance.
     */
    public static final TransitionFactory<Object> FACTORY = new RejectAllFilterFactory();

    public static class RejectAllFilterFactory implements TransitionFactory<Object> {
        @Override
        public Transition<Object> build(DataSource dataSource, boolean isFirstResource) {
            return RejectAllFilter.INSTANCE;
        }
    }

    public static TransitionFactory<Object> getFactory() {
        return FACTORY;
    }

    // Always declines.
    @Override
    public boolean transition(Object current, Transition.ViewAdapter adapter) {
        // Returning false tells Glide the transition did not set the resource, so the target
        // displays it itself without animation.
        return false;
    }
}
