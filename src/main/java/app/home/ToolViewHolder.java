/*
 * Holds one grid row's icon and title views, looked up once when the holder is created so binding
 * can set them without searching again.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

public final class ToolViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView title;

    public ToolViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        View iconView = view.findViewById(ResourceIds.iv_tool_icon);
        // Throws NullPointerException if the inflated layout lacks the icon id, failing at
        // creation rather than at bind.
        Intrinsics.checkNotNullExpressionValue(iconView, "findViewById(...)");
        this.icon = (ImageView) iconView;
        View titleView = view.findViewById(ResourceIds.tv_tool_title);
        // Same check for the title view.
        Intrinsics.checkNotNullExpressionValue(titleView, "findViewById(...)");
        this.title = (TextView) titleView;
    }

    public final ImageView getIcon() {
        return this.icon;
    }

    public final TextView getTitle() {
        return this.title;
    }
}
