package app.screenshot;

import com.elrilin.cpaqias.powerfulclean.bean.ScreenshotBean;

import gc.l_2;

/**
 * Predicate that is true for a group with no photos. removeFiles uses it to drop emptied groups.
 */
public final class EmptyScreenshotFilter extends l_2 implements fc.l_2 {
    public static final EmptyScreenshotFilter emptyFilter = new EmptyScreenshotFilter();

    public EmptyScreenshotFilter() {
        super(1);
    }

    public final Boolean hasNoPhotos(ScreenshotBean screenshotBean) {
        gc.k_2.f(screenshotBean, "it");
        return Boolean.valueOf(screenshotBean.getScreenPhotoBean().isEmpty());
    }

    @Override
    public Object i(Object obj) {
        return hasNoPhotos((ScreenshotBean) obj);
    }
}
