/*
 * Shows a fixed list of eight tool rows in a RecyclerView, each with an icon, a name, a
 * description and an action button. The constructor builds the ToolItem list. onCreateViewHolder
 * inflates a row and onBindViewHolder fills it through bindItem, whose button click passes the
 * tool's name to the caller's onClick. removeByName and rotateRecentItem change the items list
 * after construction, but only removeByName refreshes the view.
 */
package tools;

import app.binding.IconTextBinding;

import app.common.DisplayUtils;

import app.util.PreferenceStore;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import res.DrawableRes;
import res.LayoutIds;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.collections.CollectionsKt;

public final class ToolsAdapter extends RecyclerView.Adapter {
   /**
    * List order is display order; adapter positions index straight into it.
    */
   public final ArrayList items;
   /**
    * Called with the clicked tool's name String; its return value is ignored.
    */
   public final Function1 onClick;

   public ToolsAdapter(Function1 click) {
      super();
      Intrinsics.checkNotNullParameter(click, "click");
      this.onClick = click;
      // This order sets the default row order, and its first entry is the one rotateRecentItem can
      // move.
      this.items = CollectionsKt.arrayListOf(new ToolsAdapter.ToolItem[]{new ToolsAdapter.ToolItem("Junk Cleaner", DrawableRes.junk, "Clean up remaining junk files to free up space", "Clean Up"), new ToolsAdapter.ToolItem("WhatsAPP Cleaner", DrawableRes.whatsapp, "Free up space by cleaning up WhatsApp junk files", "View"), new ToolsAdapter.ToolItem("Large File Cleaner", DrawableRes.largeFile, "Free up storage space by cleaning up big files", "Clean Up"), new ToolsAdapter.ToolItem("App Process", DrawableRes.process, "Stop the background app", "Clean Up"), new ToolsAdapter.ToolItem("App Manager", DrawableRes.appManager, "Check apps size and uninstall some apps to release storage space", "Clean Up"), new ToolsAdapter.ToolItem("Battery Info", DrawableRes.battery, "Power consumption too fast? Check your phone's battery status", "View"), new ToolsAdapter.ToolItem("Similar Photos", DrawableRes.similarPhotos, "Check similar photos and free up space", "View"), new ToolsAdapter.ToolItem("Screenshot Cleaner", DrawableRes.screenshot, "Free up storage space by cleaning up screenshots", "View")});
   }

   /**
    * Forwards only the name, so callers tell tools apart by these name strings; renaming an entry
    * changes what onClick receives.
    */
   public static final void onItemClick(ToolsAdapter adapter, ToolsAdapter.ToolItem data, View view) {
      Intrinsics.checkNotNullParameter(adapter, "this$0");
      Intrinsics.checkNotNullParameter(data, "$data");
      adapter.onClick.invoke(data.getName());
   }

   /**
    * ToolNameFilter always returns a non-null Boolean, so the unboxing of this result cannot fail
    * for the filter removeByName passes.
    */
   public static final boolean testFilter(Function1 filter, Object item) {
      Intrinsics.checkNotNullParameter(filter, "$tmp0");
      // Adapts the Function1 filter to a predicate. Its result is cast to Boolean.
      return (Boolean) filter.invoke(item);
   }

   // Moves the first tool to the end when the junk cleaner was used within the last five minutes.
   public final void rotateRecentItem() {
      // A missing key yields 0, so the elapsed time is huge and no rotation happens.
      long lastUse = PreferenceStore.getDefault().getLong("last_use_junk_cleaner", 0L);
      // 300000 ms is the window; a last use 1000 ms ago gives 1000 < 300000 and rotates.
      if (System.currentTimeMillis() - lastUse < 300000L) {
         ArrayList list = this.items;
         // A distance of size-1 shifts every item left by one: with eight items, index 0 moves to
         // 7 and index 1 moves to 0. An empty list stays unchanged.
         Collections.rotate(list, list.size() - 1);
      }
   }

   /**
    * Fills one recycled row from items at position; a fresh click listener is set on each bind, so
    * a reused row always reports its current tool.
    */
   public void bindItem(ToolHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      Object item = this.items.get(position);
      Intrinsics.checkNotNullExpressionValue(item, "get(...)");
      final ToolsAdapter.ToolItem tool = (ToolsAdapter.ToolItem)item;
      Context context = holder.itemView.getContext();
      // The binding is created from itemView on every bind rather than stored in the holder.
      IconTextBinding binding = IconTextBinding.bind(holder.itemView);
      Intrinsics.checkNotNullExpressionValue(binding, "bind(...)");
      binding.imgFrontIcon.setImageDrawable(ContextCompat.getDrawable(context, tool.getIcon()));
      binding.subPerm.setText(tool.getName());
      binding.permState.setText(tool.getDescription());
      // Only this button view gets the click listener, not the whole row.
      binding.permName.setText(tool.getButtonText());
      binding.permName.setOnClickListener(new View.OnClickListener() {
         public final void onClick(View view) {
            onItemClick(ToolsAdapter.this, tool, view);
         }
      });
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public ToolHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // Every position uses this one TOOL_ITEM layout and one holder type.
      return new ToolHolder(DisplayUtils.inflateView$default(DisplayUtils.INSTANCE, LayoutIds.TOOL_ITEM, parent, false, 2, null));
   }

   public final void removeByName(String name) {
      Intrinsics.checkNotNullParameter(name, "name");
      Function1 filter = new ToolNameFilter(name);
      // Removes every item whose name matches; if none match, the list is unchanged but the
      // refresh below still runs.
      this.items.removeIf(item -> testFilter(filter, item));
      // A full refresh is used because the positions of the removed rows are not tracked.
      this.notifyDataSetChanged();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      // The cast holds because onCreateViewHolder only creates ToolHolder instances.
      bindItem((ToolHolder) viewHolder, position);
   }

   public static final class ToolHolder extends RecyclerView.ViewHolder {
      public ToolHolder(View view) {
         super(view);
         Intrinsics.checkNotNullParameter(view, "view");
      }
   }

   /**
    * Value holder for one row; equals and hashCode both cover all four fields, so equal items hash
    * alike.
    */
   public static final class ToolItem {
      public final String buttonText;
      public final String description;
      public final int icon;
      public final String name;

      public ToolItem(String name, int icon, String des, String button) {
         super();
         Intrinsics.checkNotNullParameter(name, "name");
         Intrinsics.checkNotNullParameter(des, "des");
         Intrinsics.checkNotNullParameter(button, "button");
         this.name = name;
         this.icon = icon;
         this.description = des;
         this.buttonText = button;
      }

      /**
       * Fields are compared as name, icon, description, buttonText; result becomes true only when
       * the last comparison passes after the first three did.
       */
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            boolean isToolItem = other instanceof ToolsAdapter.ToolItem;
            boolean result = false;
            if (!isToolItem) {
               return false;
            } else {
               ToolsAdapter.ToolItem otherItem = (ToolsAdapter.ToolItem)other;
               if (!Intrinsics.areEqual(this.name, otherItem.name)) {
                  return false;
               } else if (this.icon != otherItem.icon) {
                  return false;
               } else if (!Intrinsics.areEqual(this.description, otherItem.description)) {
                  return false;
               } else if (Intrinsics.areEqual(this.buttonText, otherItem.buttonText)) {
                  result = true;
               }

               return result;
            }
         }
      }

      public final String getButtonText() {
         return this.buttonText;
      }

      public final String getDescription() {
         return this.description;
      }

      public final int getIcon() {
         return this.icon;
      }

      public final String getName() {
         return this.name;
      }

      public int hashCode() {
         // Folds the four fields with the multiplier 31, in the same order equals compares them.
         return ((this.name.hashCode() * 31 + Integer.hashCode(this.icon)) * 31 + this.description.hashCode()) * 31 + this.buttonText.hashCode();
      }

      /**
       * Uses the labels des and button rather than the field names, after the prefix Fun(.
       */
      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("Fun(name=");
         builder.append(this.name);
         builder.append(", icon=");
         builder.append(this.icon);
         builder.append(", des=");
         builder.append(this.description);
         builder.append(", button=");
         builder.append(this.buttonText);
         builder.append(")");
         return builder.toString();
      }
   }
}
