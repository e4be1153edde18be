/*
 * Groups media items under one time and parent directory. isSelect and uiType sit outside equals
 * and copy.
 */
package com.elrilin.cpaqias.powerfulclean.bean

import java.util.ArrayList

data class MediaTimeBean(
    val time: Long = 0,
    var parentDir: String = "",
    val beans: ArrayList<MediaBean> = ArrayList()
) {
    var isSelect = false
    var uiType = 0
}
