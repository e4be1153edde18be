/*
 * Groups screen photo entries under a time label, with a flag for selecting the whole group.
 */
package com.elrilin.cpaqias.powerfulclean.bean

import java.util.ArrayList

data class ScreenshotBean(
    val time: String,
    val screenPhotoBean: ArrayList<ScreenPhotoBean>
) {

    var isSelect = false
}
