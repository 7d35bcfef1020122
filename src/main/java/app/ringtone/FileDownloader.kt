/*
 * Downloads a URL to a local file with Ktor and reports the outcome through callbacks. The
 * callback overload skips the request when the file already exists, streams the response body into
 * the file, and on any failure reports the message, logs it and deletes the file. It creates its
 * own HttpClient on each call and closes it in every case. The other overload runs on the IO
 * dispatcher and returns a Deferred<Boolean>.
 */
package app.ringtone

import io.ktor.client.HttpClient
import io.ktor.client.plugins.onDownload
import io.ktor.client.request.prepareGet
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.HttpStatusCode
import io.ktor.utils.io.jvm.javaio.copyTo
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.File
import java.io.FileNotFoundException

class FileDownloader() {
    /** Downloads [url] to [path]; the result is true once the file is there, false on a failure. */
    suspend fun download(url: String, path: String): Deferred<Boolean> =
        withContext(Dispatchers.IO, AccountSyncCoroutine(this, url, path))

    suspend fun download(
        url: String,
        path: String,
        onExists: () -> Unit,
        progress: (Float) -> Unit,
        onError: (String) -> Unit
    ) {
        val http = HttpClient()
        val file = File(path)

        try {
            if (file.exists()) {
                onExists()
                return
            }
            // Progress is a fraction: 512 of 2048 bytes gives 0.25. A zero content length makes
            // the float division give NaN.
            val listener: suspend (Long, Long) -> Unit = { bytesReceived, contentLength ->
                progress(bytesReceived.toFloat() / contentLength)
            }
            http.prepareGet(url) { onDownload(listener) }.execute { response ->
                if (response.status != HttpStatusCode.OK) {
                    throw FileNotFoundException("Failed to download file: $url")
                }
                val channel = response.bodyAsChannel()
                file.outputStream().use { sink -> channel.copyTo(sink, Long.MAX_VALUE) }
            }
            // onExists also signals success after a fresh download.
            onExists()
        } catch (e: Exception) {
            onError(e.message ?: "Failed to download file: $url")
            Timber.e(e)
            // Removes a partly written file, so a later call does not find it and skip the
            // download.
            file.delete()
        } finally {
            http.close()
        }
    }
}
