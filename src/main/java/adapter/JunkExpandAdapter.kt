/*
 * Keeps three fixed junk groups and renders them for an ExpandableListView, one header per group
 * and one row per file. Each group starts unfinished, so its header status icon spins on an
 * animator kept in animators until addGroup stores the group's files, marks it finished and
 * cancels that animator. From then on the header icon toggles every file of its group and a file
 * row toggles that one file. Each of these paths, like addGroup, ends by redrawing and passing
 * onSizeChange the summed size of the selected files across all groups.
 */
package adapter

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView
import app.R
import app.common.DisplayUtils
import com.elrilin.cpaqias.powerfulclean.bean.ChildBean
import com.elrilin.cpaqias.powerfulclean.bean.ParentBean

/**
 * The junk scan result: one group each for APK, temp and log files. A group spins until addGroup
 * fills it; then its files can be unselected one by one or all together. onSizeChange receives the
 * size of the selected files after every change.
 */
class JunkExpandAdapter(private val onSizeChange: (Long) -> Unit) : BaseExpandableListAdapter() {

    /**
     * A fixed list, so 0, 1 and 2 are the only valid group indexes for addGroup and the getters;
     * every group begins checked.
     */
    private val groups = listOf(
        ParentBean("APK Files", isParentSelected = true),
        ParentBean("Temp Files", isParentSelected = true),
        ParentBean("Log Files", isParentSelected = true)
    )

    /** The spinners of the groups still scanning, by group position. */
    private val animators = HashMap<Int, ValueAnimator>()

    /**
     * Fills group index with a copy of items and stops its spinner.
     */
    fun addGroup(index: Int, items: List<ChildBean>) {
        val group = groups[index]
        group.childItem.clear()
        group.childItem.addAll(items)
        // parentSize counts every file, selected or not, while onSizeChange gets only selected
        // ones: files of 100 and 50 bytes with only the first selected show 150 in the header but
        // add 100 to the reported total.
        group.parentSize = items.sumOf { it.childSize }
        group.isfinish = true
        // Removing the entry also stops getGroupView from reusing this animator; a group whose
        // header was never drawn has no entry, and nothing is cancelled.
        animators.remove(index)?.cancel()
        notifyDataSetChanged()
        onSizeChange(getChildBeans().sumOf { it.childSize })
    }

    /** The selected files of every group. */
    fun getChildBeans(): List<ChildBean> = groups.flatMap { it.childItem }.filter { it.isChildSelected }

    fun getAnimators(): Map<Int, ValueAnimator> = animators

    override fun getGroupCount(): Int = groups.size

    override fun getChildrenCount(groupPosition: Int): Int = groups[groupPosition].childItem.size

    override fun getGroup(groupPosition: Int): ParentBean = groups[groupPosition]

    override fun getChild(groupPosition: Int, childPosition: Int): ChildBean =
        groups[groupPosition].childItem[childPosition]

    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    override fun hasStableIds(): Boolean = false

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(parent.context).inflate(R.layout.item_junk_group, parent, false)
        val group = groups[groupPosition]
        val status = view.findViewById<ImageView>(R.id.ivGroupStatus)
        view.findViewById<TextView>(R.id.tvGroupTitle).text = group.title
        view.findViewById<TextView>(R.id.tvGroupSize).text = DisplayUtils.formatSize(group.parentSize)
        if (!group.isfinish) {
            status.setImageResource(R.drawable.junk_loading)
            status.setOnClickListener(null)
            // getOrPut builds and starts one endless turn of 0 to 360 degrees per second for each
            // group, so redrawing the header does not restart it.
            val animator = animators.getOrPut(groupPosition) {
                ValueAnimator.ofFloat(0f, 360f).apply {
                    duration = 1000
                    repeatCount = ValueAnimator.INFINITE
                    interpolator = LinearInterpolator()
                    start()
                }
            }
            // A reused header view may still be listened to from an earlier bind, so old listeners
            // are cleared and only the view now showing this group turns.
            animator.removeAllUpdateListeners()
            animator.addUpdateListener { status.rotation = it.animatedValue as Float }
        } else {
            // The header view may be recycled from a spinning group, so its rotation is reset
            // before the checkbox is shown.
            status.rotation = 0f
            status.setImageResource(if (group.isParentSelected) R.drawable.junk_checked else R.drawable.junk_unchecked)
            status.setOnClickListener {
                group.isParentSelected = !group.isParentSelected
                // Checking the header selects all of the group's files, and unchecking clears them
                // all.
                group.childItem.forEach { it.isChildSelected = group.isParentSelected }
                notifyDataSetChanged()
                onSizeChange(getChildBeans().sumOf { it.childSize })
            }
        }
        return view
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(parent.context).inflate(R.layout.item_junk_child, parent, false)
        val group = groups[groupPosition]
        val child = group.childItem[childPosition]
        child.image?.let { view.findViewById<ImageView>(R.id.ivChildIcon).setImageResource(it) }
        view.findViewById<TextView>(R.id.tvChildName).text = child.childname
        view.findViewById<TextView>(R.id.tvChildSize).text = DisplayUtils.formatSize(child.childSize)
        view.findViewById<ImageView>(R.id.ivChildCheck)
            .setImageResource(if (child.isChildSelected) R.drawable.junk_checked else R.drawable.junk_unchecked)
        view.setOnClickListener {
            child.isChildSelected = !child.isChildSelected
            // The header stays checked only while every file of the group is selected, so one
            // unchecked file unchecks it and selecting the last one checks it again.
            group.isParentSelected = group.childItem.all { it.isChildSelected }
            notifyDataSetChanged()
            onSizeChange(getChildBeans().sumOf { it.childSize })
        }
        return view
    }
}
