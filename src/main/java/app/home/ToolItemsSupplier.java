/*
 * Builds the fixed tool catalogue as a list of (drawable id, title) pairs, handed to Kotlin's lazy
 * in ToolsFragment so the list is created once per fragment.
 */
package app.home;

import app.res.DrawableRes;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the icon and title of each tool shown in the grid.
public final class ToolItemsSupplier extends Lambda<List> implements Function0<List> {
    public static final ToolItemsSupplier INSTANCE = new ToolItemsSupplier();

    public ToolItemsSupplier() {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
    }

    @Override
    public final List invoke() {
        // List order sets each tool's position, which ToolAdapter.openTool maps to an activity, so
        // reordering here also needs its switch changed.
        return CollectionsKt.listOf(new Pair[]{new Pair(Integer.valueOf(DrawableRes.ic_clean_junk), "Clean Junk"), new Pair(Integer.valueOf(DrawableRes.ic_app_manager), "App Manager"), new Pair(Integer.valueOf(DrawableRes.ic_whatsapp_cleaner), "WhatsAPP Cleaner"), new Pair(Integer.valueOf(DrawableRes.ic_similar_photos), "Similar Photos"), new Pair(Integer.valueOf(DrawableRes.ic_battery_info), "Battery Info"), new Pair(Integer.valueOf(DrawableRes.ic_large_file_cleaner), "Large File Cleaner"), new Pair(Integer.valueOf(DrawableRes.ic_screenshot_cleaner), "Screenshot Cleaner"), new Pair(Integer.valueOf(DrawableRes.ic_app_process), "App Process")});
    }
}
