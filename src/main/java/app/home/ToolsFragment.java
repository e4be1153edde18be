/*
 * Hosts the tools screen: a three-column grid of tools, a footer counting days of use, and a
 * banner ad. The binding, tool list and adapter are each created lazily on first access; initViews
 * wires the list to the adapter, which in turn reads the tool list back through readTools, and
 * onResume refreshes the footer on every return to the screen.
 */
package app.home;

import ads.AdManager;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import app.base.BaseFragment;
import app.binding.LinearListBinding;
import app.util.PreferenceStore;
import app.util.StatusBarHelper;
import app.util.TimeUtils;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ToolsFragment extends BaseFragment<LinearListBinding> {

    public final Lazy binding = LazyKt.lazy(new BindingInitializer());
    public final Lazy tools = LazyKt.lazy(ToolItemsSupplier.INSTANCE);
    public final Lazy adapter = LazyKt.lazy(new AdapterInitializer());

    /**
     * Static accessor the adapter uses to reach the lazily built tool list.
     */
    public static final List readTools(ToolsFragment owner) {
        return owner.getTools();
    }

    // Shows how many days have passed since the first install.
    @Override
    public void onResume() {
        super.onResume();
        long currentTimeMillis = System.currentTimeMillis();
        long firstInstallTime = PreferenceStore.getDefault().getLong("firstInstallTime");
        // Recomputed on each resume so the count advances while the fragment stays alive.
        getBinding().footerView.setText("Used for " + TimeUtils.INSTANCE.daysBetween(firstInstallTime, currentTimeMillis) + " days");
    }

    @Override
    public void initViews() {
        View view = getBinding().titleView;
        Intrinsics.checkNotNullExpressionValue(view, "idTools");
        int statusBarHeight = StatusBarHelper.INSTANCE.getStatusBarHeight();
        // Only the top padding changes, set to the status bar height so the title sits below it;
        // the other sides keep their padding.
        view.setPadding(view.getPaddingLeft(), statusBarHeight, view.getPaddingRight(), view.getPaddingBottom());
        // With the eight current tools, three columns give rows of 3, 3 and 2.
        getBinding().list.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        getBinding().list.setAdapter(getAdapter());
        AdManager adManager = AdManager.INSTANCE;
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        FrameLayout adFrame = getBinding().container;
        Intrinsics.checkNotNullExpressionValue(adFrame, "idFlAd");
        // Kotlin default-argument bridge: mask 4 sets bit 2, so the third parameter takes its
        // declared default and the 0 passed for it is ignored; the trailing null is the bridge's
        // unused marker.
        AdManager.showBanner$default(adManager, activity, adFrame, 0, 4, null);
    }

    @Override
    public LinearListBinding getBinding() {
        return (LinearListBinding) this.binding.getValue();
    }

    public final List getTools() {
        return (List) this.tools.getValue();
    }

    public final ToolAdapter getAdapter() {
        return (ToolAdapter) this.adapter.getValue();
    }

    private final class BindingInitializer extends Lambda<LinearListBinding> implements Function0<LinearListBinding> {
        BindingInitializer() {
            super(0);
        }

        @Override
        public final LinearListBinding invoke() {
            LinearListBinding binding = LinearListBinding.inflate(getLayoutInflater());
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
            return binding;
        }
    }

    private final class AdapterInitializer extends Lambda<ToolAdapter> implements Function0<ToolAdapter> {
        AdapterInitializer() {
            super(0);
        }

        @Override
        public final ToolAdapter invoke() {
            return new ToolAdapter(ToolsFragment.this);
        }
    }
}
