/*
 * Creates uniquely named JPEG files in the app's external pictures directory and wipes that
 * directory along with the cache. clearImageData deletes the top-level entries of the pictures
 * directory, then calls deleteCache, which hands the cache directory to the recursive deleteDir.
 */
package oblavia.com.redspira.util

import android.annotation.SuppressLint
import android.content.Context
import android.os.Environment
import android.util.Log

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

object FileUtils {

    @SuppressLint("SimpleDateFormat")
    @Throws(
        IOException::class
    )
    fun createImageFile(context: Context): File {
        // Create an image file name
        val timeStamp: String =
            SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir: File? =
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile inserts random characters between prefix and suffix, so two calls within
        // the same second still get distinct names; a null storageDir falls back to the system
        // temp directory.
        return File.createTempFile(
            imageFileName,  /* prefix */
            ".jpg",  /* suffix */
            storageDir /* directory */
        )
    }

    fun clearImageData(context: Context) {
        Log.i("archivero_auto", "Entro a borrar los archivos")
        val picturesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val sb = StringBuilder()
        sb.append("Es null: ${picturesDir == null}\n")
        sb.append("Existe: ${picturesDir?.exists()}\n")
        sb.append("Es directorio: ${picturesDir?.isDirectory}")
        Log.i("archivero_auto", sb.toString())
        if (picturesDir != null) {
            if (picturesDir.exists()) {
                if (picturesDir.isDirectory) {
                    val children: Array<String> = picturesDir.list()
                    for (itemData in children) {
                        Log.i("archivero_auto", "borro un archivo")
                        val entry = File(picturesDir, itemData)
                        // Only direct children are removed; a non-empty subdirectory is not
                        // deleted, and the result of delete is ignored.
                        entry.delete()
                    }
                }
            }
        }
        deleteCache(context)
    }

    fun deleteCache(context: Context) {
        try {
            val dir: File? = context.cacheDir
            // Any exception during the walk is printed and swallowed, so the caller is not told
            // when the cache is left partly deleted.
            deleteDir(dir)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Deletes depth-first, because File.delete removes only empty directories, and stops with
     * false at the first child that fails. A null or nonexistent path returns false.
     */
    fun deleteDir(dir: File?): Boolean {
        return if (dir != null && dir.isDirectory) {
            val children: Array<String> = dir.list()
            for (i in children.indices) {
                val success = deleteDir(File(dir, children[i]))
                if (!success) {
                    return false
                }
            }
            // The directory itself is removed once emptied, so deleteCache also deletes the cache
            // directory, not just its contents.
            dir.delete()
        } else if (dir != null && dir.isFile) {
            dir.delete()
        } else {
            false
        }
    }

}
