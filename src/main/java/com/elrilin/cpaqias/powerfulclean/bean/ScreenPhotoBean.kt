/*
 * Wraps one file with a selection flag that equals and hashCode ignore.
 */
package com.elrilin.cpaqias.powerfulclean.bean

import java.io.File

data class ScreenPhotoBean(val file: File) {

    var isSelect: Boolean = false

}
