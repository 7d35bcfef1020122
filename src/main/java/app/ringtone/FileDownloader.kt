package app.ringtone

import timber.log.Timber
import java.io.File
import java.io.FileNotFoundException

class FileDownloader() {
    suspend fun download(
        url: String,
        path: String,
        onExists: () -> Unit,
        progress: (Float) -> Unit,
        onError: (String) -> Unit
    ) {
        val http = G8.j_2.a(G8.c_2.i)
        val file = File(path)

        try {
            // An existing file counts as already downloaded: no request is made and the file is
            // left as it is.
            if (file.exists()) {
                onExists()
                return
            }
            val request = R8.d_2()
            V8.E_2.b(request.a, V8.c_2.g(url, false))
            // Reports the fraction received, e.g. 512 of 2048 bytes gives 0.25. A zero content
            // length divides by zero and yields NaN or Infinity.
            val listener: suspend (Long, Long) -> Unit = { bytesReceived, contentLength ->
                progress(bytesReceived.toFloat() / contentLength)
            }
            request.f.e(L8.d_2.b, listener)

            request.b = V8.w_2.b
            val response = S8.j_2(request, http).b(S8.h_2(2, null)) as S8.b_2

            // Any other status is thrown so the catch below reports it and removes the file.
            if (response.g() != V8.y_2.c) {
                throw FileNotFoundException("Failed to download file: ${V8.c_2.g(url, false)}")
            }
            val channel = L4.b_2.a(response)
            val sink = a.a_2.M(file)
            h2.w_2.x(channel, sink, Long.Companion.MAX_VALUE)
            onExists()
        } catch (e: Exception) {
            onError(e.message ?: "Failed to download file: $url")
            Timber.e(e)
            // Removing the partial file keeps the exists check above from treating it as finished
            // on the next call.
            file.delete()
        } finally {
            http.close()
        }
    }
}
