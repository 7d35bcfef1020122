/*
 * Looks up the caller record for a number and spreads it to the call service's caller info, the
 * call object's name, the selected theme and the view model's image file.
 */
package app.incall

import app.analytics.Analytics
import com.norletor.privarix.R
import com.norletor.privarix.service.CallService
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import java.io.File

suspend fun ThemeLoadCoroutine(number: String, viewModel: InCallViewModel) {
    // An empty number returns before any lookup and leaves all state unchanged.
    if (number == "")
        return

    val callerRecord = viewModel.repository.lookup(number)

    // avatarUri takes priority over photoUri; a uri without a path sets no file.
    val imageUri = callerRecord?.avatarUri ?: callerRecord?.photoUri

    if (imageUri != null) {
        imageUri.path?.let { filePath ->
            viewModel.errorMessage.value = File(filePath)
        }
    }

    CallService.callerInfoState.update {
        callerRecord
    }
    viewModel.callObject.update {
        // With no record or no name, the name falls back to the localized unknown string.
        var callerName = callerRecord?.name ?: Analytics.appContext().getString(R.string.unknown)
        it.copy(
            name = callerName
        )
    }

    // A record with a null id passes null to loadTheme, and the loaded theme replaces selectedCall
    // whatever its previous value.
    val theme = viewModel.selectedCall.updateAndGet {
        viewModel.uiStore.loadTheme(callerRecord?.id?.toInt())
    }
    if (theme != null) {
        // The theme's saved avatar file replaces the image only when a file is already set and the
        // theme has a non-empty avatar URL.
        if (viewModel.errorMessage.value != null && theme.avatarUrl.isNotEmpty()) {
            viewModel.errorMessage.value = theme.avatarSaveFile
        }
    }
}
