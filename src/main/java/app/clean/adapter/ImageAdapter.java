/*
 * RecyclerView adapter for image entries, drawn in one of two layouts fixed at construction: a
 * list row with a Glide-loaded picture, or a grid row with a file icon, name and size. Selection
 * lives on each ImageInfoBean. A click toggles the row, stores the new state on the bean, asks for
 * a partial rebind that only refreshes the select mark, and passes the listener a Boolean saying
 * whether every item is now selected. getSelectedPaths and getSelectedSize read that state back,
 * and selectAll sets it on every item.
 */
package app.clean.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elrilin.cpaqias.powerfulclean.bean.ImageInfoBean;
import com.bumptech.glide.Glide;

import app.common.DisplayUtils;

import databinding.ItemImageGridBinding;
import databinding.ItemImageListBinding;

import kotlin.jvm.functions.Function1;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import res.Drawables;
import res.Layouts;

import kotlin.collections.CollectionsKt;

public final class ImageAdapter extends RecyclerView.Adapter {

    /**
     * Fixed for the adapter's life; it picks both the view type and which binding class is used.
     */
    public final boolean gridMode;
    public final ArrayList<ImageInfoBean> items;

    /**
     * Invoked with a Boolean (all items selected or not), not with the clicked bean.
     */
    public final Function1 clickListener;


    public ImageAdapter(boolean gridMode, Function1 click) {
        this.gridMode = gridMode;
        clickListener = click;
        items = new ArrayList<>();
    }

    /**
     * Replaces the list and rebinds everything; old selection flags go with the old beans.
     */
    public final void setPaths(List<ImageInfoBean> pathList) {
        items.clear();
        items.addAll(pathList);
        notifyDataSetChanged();
    }

    /**
     * Calls notifyDataSetChanged() once after the loop rather than once per item.
     */
    public final void selectAll(boolean select) {
        Iterator<ImageInfoBean> it = items.iterator();
        while (it.hasNext()) {
            ImageInfoBean item = it.next();
            item.setSelect(select);
        }
        notifyDataSetChanged();
    }

    /**
     * Filters the selected beans, then maps them to paths, keeping list order; returns an empty
     * list when nothing is selected.
     */
    public final List<String> getSelectedPaths() {
        ArrayList<ImageInfoBean> selected = new ArrayList<>();
        for (ImageInfoBean item : this.items) {
            if (item.isSelect()) {
                selected.add(item);
            }
        }

        ArrayList<String> paths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selected, 10));
        Iterator<ImageInfoBean> iterator = selected.iterator();
        while (iterator.hasNext()) {
            ImageInfoBean item = iterator.next();
            paths.add(item.getPath());
        }

        return paths;
    }

    /**
     * Sums File.length() over the selected paths; a missing file counts as 0. Example: two
     * selected files of 1500 and 2500 bytes give 4000.
     */
    public final long getSelectedSize() {
        List<String> paths = getSelectedPaths();
        ArrayList<File> files = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(paths, 10));
        Iterator<String> pathIterator = paths.iterator();
        while (pathIterator.hasNext()) {
            String path = pathIterator.next();
            files.add(new File(path));
        }
        Iterator<File> iterator = files.iterator();
        long total = 0L;
        while (iterator.hasNext()) {
            long size = iterator.next().length();
            total += size;
        }

        return total;
    }

    /**
     * Left empty: all binding happens in bindItemWithPayloads, reached through the three-argument
     * onBindViewHolder.
     */
    public void bindItem(ImageViewHolder holder, int position) {
    }

    public void bindItemWithPayloads(ImageViewHolder holder, int position, List payloads) {
        Context context = holder.itemView.getContext();
        ImageInfoBean bean = items.get(position);

        if (!gridMode) {

            ItemImageListBinding binding = ItemImageListBinding.bind(holder.itemView);

            // Empty payloads mean a full bind: reload the picture, set the mark, then attach the
            // click listener below.
            if (payloads.isEmpty()) {
                Glide.with(context).load(bean.getPath()).centerCrop().into(binding.ivImage);
                binding.ivSelect.setSelected(bean.isSelect());
            } else {
                // Partial rebind: only the selection state changes.
                binding.ivSelect.setSelected(bean.isSelect());
                // The super call routes to the two-argument onBindViewHolder, which goes to the
                // empty bindItem; the return keeps the listener from the last full bind.
                super.onBindViewHolder(holder, position, payloads);
                return;
            }

            // Captures this bean and position, used later when the row is clicked.
            binding.getRoot().setOnClickListener((view) -> {
                onListItemClick(binding, bean, this, position, view);
            });
        } else {

            ItemImageGridBinding binding = ItemImageGridBinding.bind(holder.itemView);

            if (payloads.isEmpty()) {
                binding.ivIcon.setImageDrawable(ContextCompat.getDrawable(context, Drawables.ic_image_file));
                // Name and size are read from the file on disk at bind time.
                File file = new File(bean.getPath());
                binding.tvName.setText(file.getName());
                binding.tvSize.setText(DisplayUtils.INSTANCE.formatSize(file.length()));
                binding.ivSelect.setSelected(bean.isSelect());
            } else {
                // Partial rebind: only the selection state changes.
                binding.ivSelect.setSelected(bean.isSelect());
                super.onBindViewHolder(holder, position, payloads);
                return;
            }

            binding.getRoot().setOnClickListener((view) -> {
                onGridItemClick(binding, bean, this, position, view);
            });
        }
    }

    private static void onGridItemClick(ItemImageGridBinding binding, ImageInfoBean bean, ImageAdapter adapter, int position, View view) {
        // Flips the view first and copies its state into the bean, so the two stay equal.
        binding.ivSelect.setSelected(!binding.ivSelect.isSelected());
        bean.setSelect(binding.ivSelect.isSelected());
        // A non-null payload makes RecyclerView rebind with non-empty payloads, so only the select
        // mark is refreshed and nothing is reloaded.
        adapter.notifyItemChanged(position, "sdd");
        // Tells the listener whether every item is now selected.
        boolean allSelected = true;
        // Stops at the first unselected item; the clicked item is in the list, so the loop always
        // has something to check.
        for (ImageInfoBean item : adapter.items) {
            if (!item.isSelect()) {
                allSelected = false;
                break;
            }
        }
        adapter.clickListener.invoke(allSelected);
    }

    private static void onListItemClick(ItemImageListBinding binding, ImageInfoBean bean, ImageAdapter adapter, int position, View view) {
        // Same steps as onGridItemClick, on the list binding.
        binding.ivSelect.setSelected(!binding.ivSelect.isSelected());
        bean.setSelect(binding.ivSelect.isSelected());

        adapter.notifyItemChanged(position, "sdd");
        // Tells the listener whether every item is now selected.
        boolean allSelected = true;
        for (ImageInfoBean item : adapter.items) {
            if (!item.isSelect()) {
                allSelected = false;
                break;
            }
        }
        adapter.clickListener.invoke(allSelected);

    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId;
        // 0 picks the grid layout and any other value picks the list layout, matching getItemViewType().
        if (viewType == 0) {
            layoutId = Layouts.item_image_grid;
        } else {
            layoutId = Layouts.item_image_list;
        }
        return new ImageViewHolder(DisplayUtils.INSTANCE.inflateView(layoutId, parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same type, so one layout serves the whole list.
        if (gridMode) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ImageViewHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // Every bind goes through here, full or partial.
        bindItemWithPayloads((ImageViewHolder) holder, position, payloads);
    }

    public final static class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageViewHolder(View view) {
            super(view);
        }
    }
}
