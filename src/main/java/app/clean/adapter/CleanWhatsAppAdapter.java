/*
 * RecyclerView adapter that shows one row per bean with an icon, a title and a formatted size.
 * setData replaces the whole list and redraws every row. A bean with no sub files gets a grey
 * size, the empty state icon and no thumbnails, and a click on it does nothing. A bean with sub
 * files shows up to three thumbnails and a red size, and a click hands that bean to the click
 * listener.
 */
package app.clean.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elrilin.cpaqias.powerfulclean.bean.CleanWhatsAppBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import app.common.DisplayUtils;

import databinding.ItemCleanWhatsAppBinding;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import res.Drawables;
import res.Layouts;

import app.util.FileSignatureChecker;

public final class CleanWhatsAppAdapter extends RecyclerView.Adapter {

    /**
     * Owned by the adapter: setData copies entries in, and positions index straight into this
     * list.
     */
    public final ArrayList<CleanWhatsAppBean> items;

    /**
     * Receives the clicked CleanWhatsAppBean, and only for beans whose sub file list is not empty.
     */
    public final Function1 clickListener;


    public CleanWhatsAppAdapter(Function1 click) {
        clickListener = click;
        items = new ArrayList<>();
    }

    /**
     * Clears before copying, so the new list fully replaces the old one; notifyDataSetChanged then
     * rebinds every visible row.
     */
    public final void setData(List<CleanWhatsAppBean> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }


    public void bindItem(CleanWhatsAppViewHolder holder, int position) {
        // The binding is rebuilt from the existing item view on each bind, since the holder keeps
        // no reference to it.
        ItemCleanWhatsAppBinding binding = ItemCleanWhatsAppBinding.bind(holder.itemView);
        Context context = holder.itemView.getContext();
        CleanWhatsAppBean bean = items.get(position);
        binding.ivIcon.setImageDrawable(ContextCompat.getDrawable(context, bean.getIcon()));
        binding.tvTitle.setText(bean.getTittle());
        // An empty bean still shows its size, only in grey with the empty state icon.
        if (bean.getSubFile().isEmpty()) {
            binding.layoutThumbnails.setVisibility(View.GONE);
            binding.tvSize.setTextColor(Color.parseColor("#999999"));
            binding.tvSize.setText(DisplayUtils.INSTANCE.formatSize(bean.getSize()));
            binding.ivState.setImageDrawable(ContextCompat.getDrawable(context, Drawables.ic_state_empty));
            binding.emptyView.setVisibility(View.VISIBLE);
        } else {
            binding.layoutThumbnails.setVisibility(View.VISIBLE);
            // Reads sub files 0, 1 and 2. With fewer than three, get throws at the first missing
            // index and the later thumbnails are skipped, so those are cleared first. The catch lets
            // the size and state below still be set.
            Glide.with(context).clear(binding.ivThumb2);
            Glide.with(context).clear(binding.ivThumb3);
            try {
                // Corner radius is FileSignatureChecker.dpToPx(context, 10); each of the three
                // loads uses the same options.
                RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(FileSignatureChecker.INSTANCE.dpToPx(context, 10)));
                Glide.with(context).load(bean.getSubFile().get(0)).apply(options).into(binding.ivThumb1);
                Glide.with(context).load(bean.getSubFile().get(1)).apply(options).into(binding.ivThumb2);
                Glide.with(context).load(bean.getSubFile().get(2)).apply(options).into(binding.ivThumb3);
            } catch (Throwable e) {
                // Thumbnails are optional; any failure while loading them is ignored.
            }

            binding.tvSize.setTextColor(Color.parseColor("#FF2F2F"));
            binding.tvSize.setText(DisplayUtils.INSTANCE.formatSize(bean.getSize()));
            binding.ivState.setImageDrawable(ContextCompat.getDrawable(context, Drawables.ic_state_filled));
            binding.emptyView.setVisibility(View.GONE);
        }

        // Set on every bind, so it replaces the listener from the row's previous bean and captures
        // the bean bound now.
        binding.getRoot().setOnClickListener(view -> {
            onBeanClick(bean, this, view);
        });
    }

    /**
     * The empty check runs at click time, so a row whose bean has no sub files stays inert.
     */
    private static void onBeanClick(CleanWhatsAppBean bean, CleanWhatsAppAdapter adapter, View view) {
        if (bean.getSubFile().isEmpty()) {
            return;
        } else {
            adapter.clickListener.invoke(bean);
        }
    }


    @Override
    public CleanWhatsAppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new CleanWhatsAppViewHolder(DisplayUtils.INSTANCE.inflateView(Layouts.item_clean_whatsapp, parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates CleanWhatsAppViewHolder.
        bindItem((CleanWhatsAppViewHolder) holder, position);
    }

    public final static class CleanWhatsAppViewHolder extends RecyclerView.ViewHolder {
        public CleanWhatsAppViewHolder(View view) {
            super(view);
        }
    }
}
