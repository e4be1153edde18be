/*
 * Pairs an image path with its hash string, average pixel value and selection flag.
 */
package com.elrilin.cpaqias.powerfulclean.bean

data class ImageInfoBean(
    val path: String,
    val hashCode: String = "",
    val avgPixel: Int = 0,
    var isSelect: Boolean = false
)
