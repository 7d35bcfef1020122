/*
 * Applies the view model's current call theme by fetching the background, both buttons and an
 * optional avatar, each as a Deferred from a network download or a local copy, while a timed
 * progress animation runs alongside. Once every result is in and progress reaches 100, any failure
 * dismisses. Otherwise it applies the pending ringtone to themeFiles, saves the avatar in the
 * background, stores the theme with themeFiles as its contacts and a new timestamp, and shows
 * success.
 */
package app.brasatra

import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import com.norletor.privarix.R
import com.norletor.privarix.data.model.acceptDefault
import com.norletor.privarix.data.model.rejectDefault
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

class ThemeDownloader(
    private val initialModel: CallThemeViewModel,
    private val themeFiles: List<Long>,
) {
    suspend fun run(scope: kotlinx.coroutines.CoroutineScope) {
        val viewModel = initialModel
        // With no theme, returns before any loading is shown.
        val theme = viewModel.callThemeState.value.theme ?: return
        viewModel.loadingState.update { ShowLoading }
        // Launched and not awaited, so the animation runs alongside the downloads; ProgressWaiter
        // later polls the same loadingState.
        scope.launch { ProgressPollLoop(viewModel).run() }

        val downloads = mutableListOf(
            Pair(theme.themeUrl, theme.backgroundSaveFile),
            Pair(theme.acceptButtonUrl, theme.acceptButtonSaveFile),
            Pair(theme.rejectButtonUrl, theme.rejectButtonSaveFile),
        )
        // An empty avatarUrl means no avatar, so it is neither fetched here nor saved to contacts
        // below.
        if (theme.avatarUrl.length > 0) {
            downloads.add(Pair(theme.avatarUrl, theme.avatarSaveFile))
        }

        val deferreds = ArrayList<Deferred<Boolean>>()
        for (item in downloads) {
            val url = item.first
            val dest = item.second
            // Only URLs starting with http, which includes https, go to downloadUseCase; every
            // other value is resolved locally into an already completed deferred.
            if (!url.startsWith("http")) {
                val deferred = CompletableDeferred<Boolean>(null)
                // CompletableDeferred keeps only its first completion, so an existing destination
                // fixes this result at true before any copy runs.
                if (dest.exists()) deferred.complete(true)
                when {
                    // The default accept and reject markers are written out from bundled raw
                    // resources with an 8 KiB buffer.
                    url == acceptDefault() -> try {
                        val input = Analytics.appContext().resources
                            .openRawResource(R.raw.call_accept)
                        input.use { src -> FileOutputStream(dest).use { out -> src.copyTo(out, 8 * 1024) } }
                        deferred.complete(true)
                    } catch (e: Exception) {
                        Timber.e(e)
                        deferred.complete(false)
                    }
                    url == rejectDefault() -> try {
                        val input = Analytics.appContext().resources
                            .openRawResource(R.raw.call_reject)
                        input.use { src -> FileOutputStream(dest).use { out -> src.copyTo(out, 8 * 1024) } }
                        deferred.complete(true)
                    } catch (e: Exception) {
                        Timber.e(e)
                        deferred.complete(false)
                    }
                    else -> try {
                        // android.resource URIs are not copied and count as success; other values
                        // are treated as file paths.
                        if (!url.startsWith("android.resource")) {
                            File(url).copyTo(dest)
                        }
                        deferred.complete(true)
                    } catch (e: Exception) {
                        Timber.e(e)
                        deferred.complete(false)
                    }
                }
                deferreds.add(deferred)
            } else {
                deferreds.add(
                    viewModel.downloadUseCase.download(url, dest.absolutePath)
                )
            }
        }

        val results = deferreds.awaitAll()
        // Blocks until the progress animation has reached 100.
        runBlocking { ProgressWaiter(viewModel).run() }
        // A single false, as in [true, false, true], dismisses and skips the ringtone, avatar and
        // storage steps.
        if (!results.all { it }) {
            viewModel.loadingState.update { Dismiss }
            return
        }

        val ringtoneUri = viewModel.ringtoneUri
        if (ringtoneUri != null) {
            val repo = viewModel.ringtoneRepository
            kotlinx.coroutines.withContext(Dispatchers.IO) {
                repo.setRingtone(themeFiles, ringtoneUri)
            }
            // Reset once the ringtone has been applied to themeFiles, followed by playRingtone
            // with null.
            viewModel.ringtoneUri = null
            viewModel.playRingtone(null)
        }

        if (theme.avatarUrl.length > 0 && themeFiles.isNotEmpty()) {
            try {
                // Launched in viewModelScope and not awaited, so the avatar save can still be
                // running after success is shown.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    AvatarSaver(viewModel, themeFiles, theme).run()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Each themeFiles id becomes an Int contact entry; updatedAt is then stamped with the
        // current epoch milliseconds.
        val updated = theme.copy(contactList = themeFiles.map { it.toInt() })
        val finalTheme = updated.copy(updatedAt = System.currentTimeMillis())
        val prefs = viewModel.preferences
        val injector = prefs.localUserPreferenceProvider
        injector.insert(finalTheme)

        viewModel.loadingState.update { ShowSuccess }
    }
}
