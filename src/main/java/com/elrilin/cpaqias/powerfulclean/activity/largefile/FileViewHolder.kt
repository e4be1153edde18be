/*
 * Bare RecyclerView holder used for the filter popup rows in LargeFileActivity.
 */
package com.elrilin.cpaqias.powerfulclean.activity.largefile

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class FileViewHolder(view: View) : RecyclerView.ViewHolder(view) {
}
