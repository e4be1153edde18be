/*
 * Finishes one row's loading step in the device list. When that row's animator ends, it marks the
 * bean as loaded, fills in the value for its title and saves some values to the default
 * PreferenceStore. It then flags the next bean as loading and calls itemFinish with that bean's
 * title and index, or calls finish after the last bean. notifyDataSetChanged then makes the
 * adapter rebind, which starts the next row's animator.
 */
package deviceinfo

import android.animation.Animator
import android.os.Build
import com.elrilin.cpaqias.powerfulclean.bean.DeviceBean
import app.common.DisplayUtils
import app.util.DeviceInfo
import app.util.PreferenceStore

class LoadingAnimatorListener(
    val bean: DeviceBean,
    val adapter: DeviceInfoAdapter
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // isLoading is cleared before the rebind below, so onBindViewHolder does not start another
        // animator for this row.
        bean.isLoading = false
        bean.isLoaded = true
        // These cases must match the adapter's titles exactly. A title with no case keeps its
        // current content (the advertiser id, which the adapter fills in itself).
        when (bean.tittle) {
            "Equipment" -> {
                val equipment = DeviceInfo.getDeviceName() ?: ""
                bean.content = equipment
                PreferenceStore.getDefault().putString("Equipment", equipment)
            }

            "Device Manufacturer" -> {
                val manufacturer = Build.MANUFACTURER!!
                bean.content = manufacturer
                PreferenceStore.getDefault().putString("Manufacturer", manufacturer)
            }

            "Android Version" -> {
                bean.content = "Android ${Build.VERSION.RELEASE}"
                PreferenceStore.getDefault().putString("AndroidVersion", Build.VERSION.RELEASE)
                PreferenceStore.getDefault().putString("svn", Build.VERSION.SDK_INT.toString())
            }

            "Used Space" -> {
                bean.content = "${DisplayUtils.formatSize(DeviceInfo.getUsedStorage())} / ${DisplayUtils.formatSize(DeviceInfo.getTotalStorage())}"
            }

            "Initialize engine" -> {
                bean.content = "Device Ready"
            }
        }
        // Start loading the next item, or report that all items are done
        val index = adapter.items.indexOf(bean) + 1
        if (index <= adapter.items.size - 1) {
            adapter.items[index].isLoading = true
            adapter.itemFinish(adapter.items[index].tittle,index)
        } else {
            adapter.finish()
        }
        adapter.notifyDataSetChanged()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
