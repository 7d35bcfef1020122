package app.brasatra

import com.norletor.privarix.data.model.CallTheme
import com.norletor.privarix.presentation.fragment.preview.BrasaTraFragment

/** The preview's result listener, under the name the ringtone branch uses. */
typealias PreviewResultHandler = PreviewResultListener

/** The apply sheet (everyone / chosen contacts), under the name the apply action uses. */
typealias ApplyThemeDialog = CallTypeBottomSheet

/** The live-theme flag, called as a function by the player listener. */
fun CallTheme.isLiveTheme(): Boolean = isLiveTheme

/** The preview title, written as a property; the fragment declares it as setTitle. */
var BrasaTraFragment.title: String
    get() = binding?.tvTitle?.text?.toString().orEmpty()
    set(value) = setTitle(value)
