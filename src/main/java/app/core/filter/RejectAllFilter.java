package app.core.filter;

import app.core.request.FilterRequest;

/**
 * Stateless, so one instance is shared everywhere.
 */
public class RejectAllFilter implements Filter {
    public static final RejectAllFilter INSTANCE = new RejectAllFilter();
    /**
     * The factory ignores the request and flag and always hands back the shared instance.
     */
    public static final FilterFactory FACTORY = new RejectAllFilterFactory();

    public static class RejectAllFilterFactory implements FilterFactory {
        @Override
        public Filter create(FilterRequest filterRequest, boolean flag) {
            return RejectAllFilter.INSTANCE;
        }
    }

    public static FilterFactory getFactory() {
        return FACTORY;
    }

    // Always declines.
    @Override
    public boolean accept(Object obj, Filter.Callback callback) {
        return false;
    }
}
