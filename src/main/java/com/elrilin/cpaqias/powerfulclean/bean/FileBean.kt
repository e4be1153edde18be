/*
 * Describes one file or directory found by a scan and sorts it into media and cleanup categories
 * by exact, case-sensitive matches of type against fixed lowercase lists. A file of 10 × 1024 ×
 * 1024 = 10,485,760 bytes or more counts as large.
 */
package com.elrilin.cpaqias.powerfulclean.bean

data class FileBean(
    var name: String = "",
    var path: String,
    val size: Long,
    val isDir: Boolean = false,
    val type: String = "",
    val time: Long = 0,
    var isSelect: Boolean = false
) {
    /**
     * 关键字判断
     *内容：APK、视频、音频、图片、压缩包、文档
     */

    //APK文件
    fun isApk(): Boolean = !isDir && type in listOf("apk")

    //视频文件
    fun isVideo(): Boolean = !isDir && type in listOf("mp4")

    //音频文件
    fun isAudio(): Boolean = !isDir && type in listOf("mp3")

    //图片文件
    fun isImage(): Boolean = !isDir && type in listOf("png", "jpg", "gif")

    //压缩包文件
    fun isZip(): Boolean = !isDir && type in listOf("zip", "tar", "7z")

    //文档文件
    fun isDoc(): Boolean =
        !isDir && type in listOf("pdf", "doc", "docx", "xls", "ppt", "txt")

    /**
     * Also returns true for any directory, because every category check it negates is false when
     * isDir is set.
     */
    fun isOther(): Boolean = !isImage() && !isVideo() && !isAudio() && !isZip() && !isApk() && !isDoc()

    /**
     * 清理
     */

    //大文件
    fun isLargeFile(): Boolean = !isDir && size >= 10 * 1024 * 1024

    //垃圾文件
    fun isJunk(): Boolean = !isDir && type in listOf("tmp", "cache", "temp")

    //其他垃圾
    fun isOtherTrash(): Boolean = !isDir && type in listOf(
        "log", "bak", "old", "chk", "gid", "dmp", "thumb",
        "crdownload", "part", "trash", "trashes"
    )

    //空目录
    fun isEmptyDir(): Boolean = isDir

}
