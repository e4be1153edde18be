/*
 * A one-argument Kotlin function object that returns true when a screenshot group has no photos,
 * used as the removal predicate for emptied groups.
 */
package app.screenshot;

import com.elrilin.cpaqias.powerfulclean.bean.ScreenshotBean;

import kotlin.jvm.internal.Lambda;

public final class EmptyScreenshotFilter extends Lambda implements kotlin.jvm.functions.Function1 {
    public static final EmptyScreenshotFilter emptyFilter = new EmptyScreenshotFilter();

    public EmptyScreenshotFilter() {
        // Passing 1 declares the lambda's arity.
        super(1);
    }

    public final Boolean hasNoPhotos(ScreenshotBean screenshotBean) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screenshotBean, "it");
        return Boolean.valueOf(screenshotBean.getScreenPhotoBean().isEmpty());
    }

    @Override
    public Object invoke(Object screenshotGroup) {
        return hasNoPhotos((ScreenshotBean) screenshotGroup);
    }
}
