/*
 * Keeps a list of dated photo groups and shows one RecyclerView row per group, filling the row's
 * grid with one card per photo. setGroups, selectAll and removeItems change the shared photo
 * beans, redraw every row and report getSelection. A card tap flips one bean, updates only that
 * card's check mark and reports as well.
 */
package adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardImagesBinding
import app.binding.GridTextBinding
import app.common.DisplayUtils
import com.bumptech.glide.Glide
import com.elrilin.cpaqias.powerfulclean.bean.MediaBean
import com.elrilin.cpaqias.powerfulclean.bean.MediaTimeBean
import res.LayoutIds
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Groups of similar photos, one row per group: the group's date and a grid of photo cards that
 * toggle their selection. After every change onSelect gets (every photo selected, selected photos).
 */
class MediaAdapter(private val onSelect: (Pair<Boolean, List<MediaBean>>) -> Unit) :
    RecyclerView.Adapter<MediaAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    private val groups = ArrayList<MediaTimeBean>()

    fun setGroups(list: List<MediaTimeBean>) {
        groups.clear()
        groups.addAll(list)
        notifyDataSetChanged()
        onSelect(getSelection())
    }

    fun selectAll(select: Boolean) {
        groups.forEach { group -> group.beans.forEach { it.isSelect = select } }
        notifyDataSetChanged()
        onSelect(getSelection())
    }

    fun getSelection(): Pair<Boolean, List<MediaBean>> {
        val photos = groups.flatMap { it.beans }
        val selected = photos.filter { it.isSelect }
        // The first value is false when there are no photos at all; 3 photos with 3 selected give
        // (true, those 3), and with 2 selected give (false, those 2).
        return Pair(photos.isNotEmpty() && selected.size == photos.size, selected)
    }

    /** Drops the given photos, then every group left empty. */
    fun removeItems(items: List<MediaBean>) {
        // The set makes each membership test a hash lookup instead of a scan of items.
        groups.forEach { it.beans.removeAll(items.toSet()) }
        groups.removeAll { it.beans.isEmpty() }
        notifyDataSetChanged()
        onSelect(getSelection())
    }

    fun isDataEmpty() = groups.isEmpty()

    override fun getItemCount() = groups.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(DisplayUtils.inflateView(LayoutIds.grid_text, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = GridTextBinding.bind(holder.itemView)
        val group = groups[position]
        binding.txtVietnamese.text = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(Date(group.time))
        binding.txtEnglish.text = "${group.beans.size} photos"
        // A recycled row still holds the cards of the group it showed before, so the grid is
        // emptied before this group's cards are added.
        binding.gridLayout.removeAllViews()
        for (bean in group.beans) {
            val card = CardImagesBinding.bind(DisplayUtils.inflateView(LayoutIds.card_images, binding.gridLayout, false))
            Glide.with(holder.itemView.context).load(bean.path).centerCrop().into(card.ivTools)
            card.ivToolsRight.isSelected = bean.isSelect
            card.root.setOnClickListener {
                // The tap changes the bean itself without notifying the adapter; the card's own
                // check view is updated by hand instead.
                bean.isSelect = !bean.isSelect
                card.ivToolsRight.isSelected = bean.isSelect
                onSelect(getSelection())
            }
            binding.gridLayout.addView(card.root)
        }
    }
}
