/*
 * Shows six device facts that load one after another, each behind a spinning status icon. Binding
 * an item whose isLoading flag is set builds a ValueAnimator for that row. When the animator ends,
 * LoadingAnimatorListener fills in the row's value, flags the next item as loading and calls
 * notifyDataSetChanged, and that rebind starts the next row's animator. The chain depends on item
 * 0 being flagged here and on each finished item being unflagged before the rebind.
 */
package deviceinfo

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import android.animation.Animator
import android.animation.ValueAnimator
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.elrilin.cpaqias.powerfulclean.MyApplication
import com.elrilin.cpaqias.powerfulclean.bean.DeviceBean
import app.binding.ItemDeviceBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import res.DrawableRes
import res.LayoutIds
import app.common.DisplayUtils
import app.util.PreferenceStore

class DeviceInfoAdapter(
    val itemFinish: (name: String, index: Int) -> Unit,
    val finish: () -> Unit,
    val itemStart: (name: String, index: Int) -> Unit
) : RecyclerView.Adapter<DeviceInfoAdapter.DeviceInfoViewHolder>() {
    /**
     * The array order is the loading order: only the first entry starts out loading, and each
     * later entry is flagged by the listener of the entry before it.
     */
    val items = arrayOf(
        DeviceBean(DrawableRes.ic_equipment, "Equipment", "loading...")
            .also {
                it.isLoading = true
            },
        DeviceBean(DrawableRes.ic_device, "Device Manufacturer", "loading..."),
        DeviceBean(DrawableRes.ic_advertiser, "Google Advertiser Id", "loading..."),
        DeviceBean(DrawableRes.ic_device, "Android Version", "loading..."),
        DeviceBean(DrawableRes.ic_storage, "Used Space", "loading..."),
        DeviceBean(DrawableRes.ic_engine, "Initialize engine", "loading..."),
    ).asList()

    class DeviceInfoViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * This runs for every row on each notifyDataSetChanged, but only rows still loading get an
     * animator. Finished rows just show their content and the done icon.
     */
    override fun onBindViewHolder(holder: DeviceInfoViewHolder, position: Int) {
        val binding = ItemDeviceBinding.bind(holder.itemView)
        val item = items[position]
        // The divider is hidden for the last item
        binding.line.visibility = if (item == items.last()) View.GONE else View.VISIBLE
        binding.title.text = item.tittle
        binding.content.text = item.content
        binding.icon.setImageResource(item.icon)
        binding.status.setImageResource(if (item.isLoaded) DrawableRes.ic_done else DrawableRes.ic_loading)
        if (item.isLoading) {
            // Each pass turns the status icon through one full turn, 0 to 360 degrees at a steady
            // rate over 500 ms, and then restarts from 0.
            val animator = ValueAnimator.ofFloat(0f,360f)
            // With 3 repeats a row runs four passes, about 2 s, before it ends. The advertiser row
            // repeats until its fetch ends the animator itself.
            animator.repeatCount = if (TextUtils.equals(item.tittle,"Google Advertiser Id")) {
                ValueAnimator.INFINITE
            } else {
                3
            }
            animator.setDuration(500L)
            animator.repeatMode = ValueAnimator.RESTART
            animator.setInterpolator(LinearInterpolator())
            animator.addUpdateListener {
                // Any exception from the cast or from setRotation is dropped here instead of being
                // raised from the update callback.
                runCatching {
                    binding.status.setRotation(it.getAnimatedValue() as Float)
                }
            }
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    itemStart(item.tittle, position)
                    if (TextUtils.equals(item.tittle,"Google Advertiser Id")) {
                        // The advertiser id is fetched off the main thread; the endless animation is ended once it arrives
                        MainScope().launch(Dispatchers.Main) {
                            // A lookup that throws gives "unknown", and a null id becomes an empty
                            // string through the elvis after await.
                            val gid = async(Dispatchers.IO) {
                                try {
                                    AdvertisingIdClient.getAdvertisingIdInfo(MyApplication.context).id
                                } catch (e: Exception) {
                                    "unknown"
                                }
                            }.await() ?: ""
                            PreferenceStore.getDefault().putString("gid", gid)
                            item.content = gid
                            // Ending the animator fires onAnimationEnd on both listeners. The
                            // loading listener has no branch for this title, so the content set
                            // above stays. end() on an animator that already ended would start it
                            // again, and with it this fetch, over and over.
                            if (animator.isRunning) animator.end()
                        }
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            // This listener is added after the one above. When the animator ends, it marks the
            // item as loaded, fills in the content for the other titles and moves on to the next
            // item.
            animator.addListener(LoadingAnimatorListener(item,this))
            animator.start()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceInfoViewHolder {
        return DeviceInfoViewHolder(DisplayUtils.inflateView(LayoutIds.item_device, parent, false))
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
