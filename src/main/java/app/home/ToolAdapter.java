/*
 * Feeds the tool grid: the item count and each row's icon and title come from the owning
 * fragment's tool list, and tapping a row opens the screen whose case number matches that row's
 * position. Rows are inflated from the tool item layout into ToolViewHolder instances, and binding
 * reads the list again for every row; the fragment's lazy list is built once, so all reads see the
 * same pairs.
 */
package app.home;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;

import com.elrilin.cpaqias.powerfulclean.activity.batteryinfo.BaloadActivity;
import com.elrilin.cpaqias.powerfulclean.activity.junk.SkActivity;
import com.elrilin.cpaqias.powerfulclean.activity.largefile.LargeLottieActivity;
import com.elrilin.cpaqias.powerfulclean.activity.manager.AppMActivity;
import com.elrilin.cpaqias.powerfulclean.activity.process.ProcessLoadPageActivity;
import com.elrilin.cpaqias.powerfulclean.activity.screenshot.JieTuloadActivity;
import com.elrilin.cpaqias.powerfulclean.activity.similar.ChongfuLoadActivity;
import com.elrilin.cpaqias.powerfulclean.activity.whatsapp.WAppLoadActivity;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ToolAdapter extends RecyclerView.Adapter<ToolViewHolder> {
    /**
     * Owning fragment; it supplies the tool list, the context for inflation and the host used to
     * start each tool's activity.
     */
    public final ToolsFragment fragment;

    public ToolAdapter(ToolsFragment toolsFragment) {
        this.fragment = toolsFragment;
    }

    // Opens the screen of the tool at the given position.
    public static final void openTool(int toolIndex, ToolsFragment toolsFragment, View view) {
        Intrinsics.checkNotNullParameter(toolsFragment, "this$0");
        // Case numbers follow the order of ToolItemsSupplier's list, so position 0, "Clean Junk",
        // opens SkActivity; any value outside 0 to 7 falls through and opens nothing.
        switch (toolIndex) {
            case 0:
                toolsFragment.startActivity(new Intent(toolsFragment.requireActivity(), SkActivity.class));
                break;
            case 1:
                toolsFragment.startActivity(new Intent(toolsFragment.requireActivity(), AppMActivity.class));
                break;
            case 2:
                toolsFragment.startActivity(new Intent(toolsFragment.requireActivity(), WAppLoadActivity.class));
                break;
            case 3:
                toolsFragment.startActivity(new Intent(toolsFragment.requireActivity(), ChongfuLoadActivity.class));
                break;
            case 4:
                toolsFragment.startActivity(new Intent(toolsFragment.requireActivity(), BaloadActivity.class));
                break;
            case 5:
                toolsFragment.startActivity(new Intent(toolsFragment.requireActivity(), LargeLottieActivity.class));
                break;
            case 6:
                toolsFragment.startActivity(new Intent(toolsFragment.requireActivity(), JieTuloadActivity.class));
                break;
            case 7:
                toolsFragment.startActivity(new Intent(toolsFragment.requireActivity(), ProcessLoadPageActivity.class));
                break;
        }
    }

    public void bindItem(ToolViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The pair's first element is a drawable resource id, unboxed through Number before
        // setImageResource.
        holder.getIcon().setImageResource(((Number) ((Pair) ToolsFragment.readTools(this.fragment).get(position)).getFirst()).intValue());
        // The second element is the title text shown with the icon.
        holder.getTitle().setText((CharSequence) ((Pair) ToolsFragment.readTools(this.fragment).get(position)).getSecond());
        final ToolsFragment toolsFragment = this.fragment;
        // Replaces any listener left from an earlier bind of this recycled holder, so a tap uses
        // this bind's position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ToolAdapter.openTool(position, toolsFragment, view);
            }
        });
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ToolViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false so RecyclerView, not the inflater, adds the row to the parent; the
        // parent still supplies the layout params.
        View view = LayoutInflater.from(this.fragment.getContext()).inflate(LayoutIds.item_tool, parent, false);
        Intrinsics.checkNotNull(view);
        return new ToolViewHolder(view);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // Eight with the current supplier, which fills three rows in the fragment's three-column
        // grid.
        return ToolsFragment.readTools(this.fragment).size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(ToolViewHolder toolViewHolder, int itemPosition) {
        bindItem(toolViewHolder, itemPosition);
    }
}
