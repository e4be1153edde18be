package com.elrilin.cpaqias.powerfulclean.bean

//子目录数据对象
data class ChildBean (
    val image:Int?=null,
    val childname:String,
    val chilepath:String="",
    val childSize:Long=0,
    var isChildSelected: Boolean = true,
    var pathList: MutableList<String>? = null,
    var packageName: String? = ""
)
