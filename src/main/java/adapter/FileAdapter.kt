package adapter

import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.R
import com.elrilin.cpaqias.powerfulclean.activity.largefile.FileViewHolder
import com.elrilin.cpaqias.powerfulclean.bean.FileBean
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The large file list: name, size and date added. A tap on a row selects or unselects it, its
 * info icon opens showInfo; checkChange receives the selected files after every change.
 */
class FileAdapter(
    private val showInfo: (FileBean) -> Unit,
    private val checkChange: (List<FileBean>) -> Unit,
) : RecyclerView.Adapter<FileViewHolder>() {

    private val files = ArrayList<FileBean>()
    private val selected = ArrayList<FileBean>()

    /**
     * The selected files, the ones the delete button acts on.
     */
    fun getItems(): List<FileBean> = selected

    /**
     * Shows list; selected files no longer in it are unselected.
     */
    fun updateList(list: List<FileBean>) {
        files.clear()
        files.addAll(list)
        selected.filter { it !in files }.forEach { it.isSelect = false }
        selected.retainAll(files)
        notifyDataSetChanged()
        checkChange(selected)
    }

    fun removeItems(list: List<FileBean>) {
        files.removeAll(list)
        selected.removeAll(list)
        notifyDataSetChanged()
    }

    fun isEmpty(): Boolean = files.isEmpty()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder =
        FileViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_large_file, parent, false))

    override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
        val file = files[position]
        val view = holder.itemView
        view.findViewById<TextView>(R.id.tvFileName).text = file.name
        view.findViewById<TextView>(R.id.tvFileSize).text = Formatter.formatFileSize(view.context, file.size)
        view.findViewById<TextView>(R.id.tvFileDate).text = SimpleDateFormat("MMM dd, yyyy").format(Date(file.time))
        view.findViewById<ImageView>(R.id.ivFileCheck)
            .setImageResource(if (file.isSelect) R.drawable.file_checked else R.drawable.file_unchecked)
        view.findViewById<ImageView>(R.id.ivFileInfo).setOnClickListener { showInfo(file) }
        view.setOnClickListener {
            file.isSelect = !file.isSelect
            if (file.isSelect) selected.add(file) else selected.remove(file)
            notifyItemChanged(holder.bindingAdapterPosition)
            checkChange(selected)
        }
    }

    override fun getItemCount(): Int = files.size
}
