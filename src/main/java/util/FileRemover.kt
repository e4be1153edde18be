package util

import java.io.File

/**
 * Removes the files the junk cleaner found.
 */
object FileRemover {

    /**
     * Deletes the file at path; true when it is gone.
     */
    fun remove(path: String): Boolean = File(path).delete()
}
