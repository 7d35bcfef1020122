package com.norletor.privarix.data.model

import common.AppContextHolder
import java.io.File
import java.io.Serializable

/**
 * The URL's last path segment names the local file, so ".../a/x.mp3" and ".../b/x.mp3" share one
 * file.
 */
@kotlinx.serialization.Serializable
data class Ringtone(
    val id: Long,
    val name: String = "",
    val url: String = "",
) : Serializable {

    // Directory within the app's internal storage
    val folder: File
        get() = File(AppContextHolder.context.filesDir, "file").apply {
            // Every read of folder, file or isDownloaded rechecks the directory and may create it.
            if (!exists()) {
                mkdirs()
            }
        }

    // File reference within the directory, with the file name extracted from the URL
    val file: File
        get() = File(folder, url.substringAfterLast("/"))

    // Check if the file exists
    val isDownloaded: Boolean
        get() = file.exists()
}
