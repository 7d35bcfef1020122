package app.setting

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.flow.MutableStateFlow

import app.ringtone.RingtoneRepository

import app.util.AppPreferences

class SettingViewModel(
    val ringtoneRepository: RingtoneRepository,
) : ViewModel() {
    /**
     * Preferences are read once, at construction; the flow keeps that snapshot until something
     * assigns a new value.
     */
    val uiState: MutableStateFlow<UiState> = AppPreferences.instance.let { preferences ->
        MutableStateFlow(
            UiState(
                isFlashOn = preferences.isFlashOn(),
                isVibrateOn = preferences.isVibrateOn(),
            )
        )
    }
}
