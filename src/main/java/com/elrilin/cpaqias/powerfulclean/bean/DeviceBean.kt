/*
 * Holds an icon, title and changeable content for one device row.
 */
package com.elrilin.cpaqias.powerfulclean.bean

data class DeviceBean(
    val icon :Int,
    val tittle: String,
    var content: String
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore both flags.
     */
    var isLoaded = false
    var isLoading = false
}
