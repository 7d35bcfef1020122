package app.callbacks

import app.brasatra.CallThemeViewModel
import com.norletor.privarix.data.model.Ringtone
import com.norletor.privarix.presentation.fragment.preview.BrasaTraFragment
import com.norletor.privarix.presentation.fragment.preview.fullscreen.CallFullscreenPreviewFragment
import java.io.File

/*
 * The forms in which MultiActionCallback reaches the preview screens and the ringtone.
 */

fun BrasaTraFragment.getViewModel(): CallThemeViewModel = viewModel

fun CallFullscreenPreviewFragment.getViewModel(): CallThemeViewModel = viewModel

/** The contacts chosen once their permissions are granted: the theme is applied to them. */
fun CallThemeViewModel.onPermissionsGranted(contactIds: List<Long>) = applyContacts(contactIds)

fun Ringtone.getFile(): File = file
