/*
 * Exposes flash and vibration flags from AppPreferences as a UiState flow, plus a ringtone
 * repository that other setting code reads.
 */
package app.setting

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.flow.MutableStateFlow

import app.ringtone.RingtoneRepository

import app.util.AppPreferences

class SettingViewModel(
    val ringtoneRepository: RingtoneRepository,
) : ViewModel() {
    /**
     * Preferences are read once here, so later changes reach uiState only through loadSettings.
     */
    val uiState: MutableStateFlow<UiState> = AppPreferences.let { preferences ->
        MutableStateFlow(
            UiState(
                /* isFlashOn = */ preferences.pref_isFlashOn,
                /* isVibrate = */ preferences.pref_isVibrate,
            )
        )
    }

    /** Re-reads the flash and vibration preferences into [uiState]. */
    fun loadSettings() {
        uiState.value = UiState(AppPreferences.pref_isFlashOn, AppPreferences.pref_isVibrate)
    }
}
