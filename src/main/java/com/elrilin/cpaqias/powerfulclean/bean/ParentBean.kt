/*
 * Holds a titled group of child items with its total size and its selected, expanded and finished
 * flags.
 */
package com.elrilin.cpaqias.powerfulclean.bean

import java.util.ArrayList

data class ParentBean(
    val title: String,
    val childItem: ArrayList<ChildBean> = ArrayList(),
    var parentSize: Long = 0,
    var isParentSelected: Boolean,
    var expanded: Boolean = true,
    var isfinish: Boolean = false
)
