package com.elrilin.cpaqias.powerfulclean.bean

//清理WhatsApp 的子条目对象
data class CleanWhatsAppBean(
    val icon:Int,
    val tittle:String,
    var size:Long=0,
    var subFile:List<String> =emptyList()
)
