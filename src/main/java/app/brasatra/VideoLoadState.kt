package app.brasatra

/**
 * Progress of applying a theme (CallThemeViewModel.loadingState): the preview screens turn each
 * value into the loading dialog, its progress (DownloadingState) and the success screen.
 */
abstract class VideoLoadState

/** Applying started: the loading dialog shows. */
object ShowLoading : VideoLoadState()

/** Applying failed: the loading dialog goes. */
object Dismiss : VideoLoadState()

/** The theme is saved: the dialog goes and the success screen shows. */
object ShowSuccess : VideoLoadState()

/** Nothing is being applied (the initial and the cleared state). */
object ClearLoadingAndDismiss : VideoLoadState()
