/*
 * Holds the icon, label and package name of one installed app.
 */
package com.elrilin.cpaqias.powerfulclean.bean

import android.graphics.drawable.Drawable

data class AppUninstallBean(
    val icon: Drawable,
    val name: String,
    val packageName: String
)
