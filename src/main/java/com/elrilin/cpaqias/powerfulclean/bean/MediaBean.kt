/*
 * Describes one media item by path, Uri, size, time and MIME type. getIcon gives items whose MIME
 * type starts with audio the music drawable, and 0 to all others.
 */
package com.elrilin.cpaqias.powerfulclean.bean

import android.net.Uri

import com.elrilin.cpaqias.powerfulclean.R

data class MediaBean(
    val path: String = "",
    val uri: Uri = Uri.EMPTY,
    var size: Long = 0,
    val time: Long = 0,
    val mimeType: String = ""
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var isSelect = false

    companion object {
        fun getIcon(bean: MediaBean): Int {
            return when {
                bean.mimeType.startsWith("audio") -> R.drawable.s_music
                else -> 0
            }
        }
    }
}
