/*
 * Builds the home screen: a storage usage line, an endlessly spinning icon and two lists of tools
 * that each open an activity. initViews pads the header, writes the storage text, starts the
 * rotation and attaches a three-column grid and a vertical list. setupListeners sends the icon and
 * action button to SkActivity and makes the close icon scroll to the bottom. Both adapters read
 * rows from the fragment's lazy lists of drawable and label pairs and turn a tapped row's position
 * into a fixed activity, so list order and the when branches must stay in step.
 */
package app.home

import android.animation.ValueAnimator
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.binding.ScrollListBinding
import app.common.DisplayUtils
import app.res.DrawableRes
import app.res.LayoutIds
import app.res.ResourceIds
import app.util.DeviceInfo
import app.util.StatusBarHelper
import com.elrilin.cpaqias.powerfulclean.activity.batteryinfo.BaloadActivity
import com.elrilin.cpaqias.powerfulclean.activity.junk.SkActivity
import com.elrilin.cpaqias.powerfulclean.activity.largefile.LargeLottieActivity
import com.elrilin.cpaqias.powerfulclean.activity.manager.AppMActivity
import com.elrilin.cpaqias.powerfulclean.activity.process.ProcessLoadPageActivity
import com.elrilin.cpaqias.powerfulclean.activity.screenshot.JieTuloadActivity
import com.elrilin.cpaqias.powerfulclean.activity.similar.ChongfuLoadActivity
import com.elrilin.cpaqias.powerfulclean.activity.whatsapp.WAppLoadActivity

class HomeFragment : BaseFragment<ScrollListBinding>() {

    /**
     * Inflated on first access and then kept for the life of this fragment object, so every later
     * read returns the same views.
     */
    override val binding by lazy { ScrollListBinding.inflate(layoutInflater) }

    /**
     * Drawable and label pairs for the grid. A pair's index is what ToolAdapter's click branch
     * maps to an activity: 0 SkActivity, 1 AppMActivity, 2 WAppLoadActivity. The newline splits
     * each label over two lines.
     */
    private val firstToolItems by lazy {
        listOf(
            DrawableRes.p to "Clean\nJunk",
            DrawableRes.l to "App\nManager",
            DrawableRes.w to "WhatsAPP\nCleaner"
        )
    }

    /**
     * Five pairs for the vertical list, mapped by index in BatchAdapter: 0 ChongfuLoadActivity
     * through 4 JieTuloadActivity.
     */
    private val secondToolItems by lazy {
        listOf(
            DrawableRes.u to "Similar Photos",
            DrawableRes.q to "Large File Cleaner",
            DrawableRes.o to "Battery Info",
            DrawableRes.s to "App Process",
            DrawableRes.t to "Screenshot Cleaner"
        )
    }

    /** The icon's turn, cancelled when the view goes and started again with the next one. */
    private var rotation: ValueAnimator? = null

    /**
     * Each adapter holds the fragment to reach its item list, its context and startActivity.
     */
    private val firstAdapter by lazy { ToolAdapter(this) }
    private val secondAdapter by lazy { BatchAdapter(this) }

    override fun initViews() {
        // Pad the top bar by the status bar height
        val headerView = binding.container
        val statusBarHeight = StatusBarHelper.getStatusBarHeight()
        // Only the top padding is replaced; left, right and bottom keep their layout values.
        headerView.setPadding(headerView.paddingLeft, statusBarHeight, headerView.paddingRight, headerView.paddingBottom)

        // Shows used over total storage, each value passed through DisplayUtils.formatSize,
        // separated by a slash.
        binding.emptyText.text = "${DisplayUtils.formatSize(DeviceInfo.getUsedStorage())} / ${DisplayUtils.formatSize(DeviceInfo.getTotalStorage())}"

        // A linear 0 to 360 over 1000 ms with infinite restarts gives one full turn per second at
        // constant speed, with no visible jump at the wrap because 360 and 0 degrees look the
        // same.
        rotation = ValueAnimator.ofFloat(0f, 360f).apply {
            duration = 1000
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            // animatedValue is cast to Float because the animator was built with ofFloat.
            addUpdateListener { binding.icon.rotation = it.animatedValue as Float }
            start()
        }

        setupFirstGrid()
        setupSecondList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the update listener from writing to binding.icon once the view is gone.
        rotation?.cancel()
    }

    private fun setupFirstGrid() {
        // Three columns, so the three grid items fill exactly one row.
        binding.primaryList.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.primaryList.adapter = firstAdapter
    }

    private fun setupSecondList() {
        binding.secondaryList.layoutManager = LinearLayoutManager(requireContext())
        binding.secondaryList.adapter = secondAdapter
    }

    override fun setupListeners() {
        // Tapping the icon opens the same screen as grid position 0.
        binding.icon.setOnClickListener {
            startActivity(Intent(requireContext(), SkActivity::class.java))
        }

        binding.actionButton.setOnClickListener {
            startActivity(Intent(requireContext(), SkActivity::class.java))
        }

        binding.closeIcon.setOnClickListener {
            // Scrolls the scroll view to its bottom edge.
            binding.scrollView.fullScroll(View.FOCUS_DOWN)
        }
    }

    private class ToolAdapter(private val fragment: HomeFragment) :
        RecyclerView.Adapter<ToolViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToolViewHolder {
            val view = LayoutInflater.from(fragment.requireContext())
                .inflate(LayoutIds.M, parent, false)
            return ToolViewHolder(view)
        }

        override fun onBindViewHolder(holder: ToolViewHolder, position: Int) {
            holder.icon.setImageResource(fragment.firstToolItems[position].first)
            holder.title.text = fragment.firstToolItems[position].second
            // The click branch uses the position given at bind time; a position outside 0..2
            // matches no branch and the tap does nothing.
            holder.itemView.setOnClickListener {
                when (position) {
                    0 -> fragment.startActivity(Intent(fragment.requireContext(), SkActivity::class.java))
                    1 -> fragment.startActivity(Intent(fragment.requireContext(), AppMActivity::class.java))
                    2 -> fragment.startActivity(Intent(fragment.requireContext(), WAppLoadActivity::class.java))
                }
            }
        }

        /**
         * The count comes from the list size, so a pair added without a matching when branch shows
         * a row that ignores taps.
         */
        override fun getItemCount() = fragment.firstToolItems.size
    }

    private class ToolViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Views are found once per holder, not on every bind.
         */
        val icon: ImageView = view.findViewById(ResourceIds.F)
        val title: TextView = view.findViewById(ResourceIds.c0)
    }

    private class BatchAdapter(private val fragment: HomeFragment) :
        RecyclerView.Adapter<BatchViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchViewHolder {
            val view = LayoutInflater.from(fragment.requireContext())
                .inflate(LayoutIds.N, parent, false)
            return BatchViewHolder(view)
        }

        override fun onBindViewHolder(holder: BatchViewHolder, position: Int) {
            holder.icon.setImageResource(fragment.secondToolItems[position].first)
            holder.title.text = fragment.secondToolItems[position].second
            holder.itemView.setOnClickListener {
                // Positions 0 to 4 follow the order of secondToolItems; any other position does
                // nothing.
                when (position) {
                    0 -> fragment.startActivity(Intent(fragment.requireContext(), ChongfuLoadActivity::class.java))
                    1 -> fragment.startActivity(Intent(fragment.requireContext(), LargeLottieActivity::class.java))
                    2 -> fragment.startActivity(Intent(fragment.requireContext(), BaloadActivity::class.java))
                    3 -> fragment.startActivity(Intent(fragment.requireContext(), ProcessLoadPageActivity::class.java))
                    4 -> fragment.startActivity(Intent(fragment.requireContext(), JieTuloadActivity::class.java))
                }
            }
        }

        override fun getItemCount() = fragment.secondToolItems.size
    }

    private class BatchViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * These ids belong to the row layout LayoutIds.N, not to the grid item layout.
         */
        val icon: ImageView = view.findViewById(ResourceIds.G)
        val title: TextView = view.findViewById(ResourceIds.d0)
    }
}
