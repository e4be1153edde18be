package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elrilin.cpaqias.powerfulclean.bean.AppUninstallBean
import ids.LayoutIds
import ids.ResourceIds

/**
 * AppPageActivity's list of user apps: icon and name per row. A tap on a row hands the row's
 * package name to [onUninstall], which starts the system uninstall dialog.
 */
class AppAdapter(private val onUninstall: (String) -> Unit) : RecyclerView.Adapter<AppAdapter.AppViewHolder>() {

    private val items = ArrayList<AppUninstallBean>()

    fun setItems(apps: List<AppUninstallBean>) {
        items.clear()
        items.addAll(apps)
        notifyDataSetChanged()
    }

    /** Drops the row of a package that is no longer installed. */
    fun removePackage(packageName: String) {
        val index = items.indexOfFirst { it.packageName == packageName }
        if (index >= 0) {
            items.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    class AppViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iconView: ImageView = view.findViewById(ResourceIds.appIcon)
        val nameView: TextView = view.findViewById(ResourceIds.appName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.item_app_uninstall, parent, false)
        return AppViewHolder(view)
    }

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        val app = items[position]
        holder.iconView.setImageDrawable(app.icon)
        holder.nameView.text = app.name
        holder.itemView.setOnClickListener { onUninstall(app.packageName) }
    }

    override fun getItemCount(): Int = items.size
}
