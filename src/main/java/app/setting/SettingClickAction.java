/*
 * Click handler for one row of the setting list, chosen by caseIndex. Indices 0 and 1 flip the
 * flash and vibration preferences and refresh the screen state. Index 2 also registers a result
 * listener. Indices 2 to 4 log a click event whose callback is a SettingItemsBuilder that
 * navigates or shares. Any other index opens the rating dialog. Every branch logs its own
 * analytics event and returns Unit.
 */
package app.setting;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import app.ads.ResultHandler;

import androidx.fragment.app.FragmentKt;

import app.util.AppPreferences;

import app.analytics.Analytics;

import events.EventParamsBuilder;

import com.norletor.privarix.MainActivity;
import com.norletor.privarix.presentation.fragment.setting.SettingFragment;

import ui.dialogs.RatingDialog;
import ui.dialogs.RatingResultHandler;

public final class SettingClickAction implements Function0 {
    /**
     * SettingItemsBuilder creates indices 0 to 5 in row order. Index 5 has no case, so it falls to
     * the default branch.
     */
    public final int caseIndex;
    public final SettingFragment settingFragment;

    public SettingClickAction(final SettingFragment settingFragment, final int n) {
        this.caseIndex = n;
        this.settingFragment = settingFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            // Default branch, reached by index 5 and any value not listed. It shows a RatingDialog
            // only when the fragment has a MainActivity, but it logs the click either way.
            default: {
                final RatingResultHandler ratingResultHandler = new RatingResultHandler(1);
                final RatingDialog show = new RatingDialog(ratingResultHandler);
                final MainActivity mainActivity = this.settingFragment.getMainActivity();
                if (mainActivity != null) {
                    mainActivity.showDialog(show);
                }
                Analytics.logEvent("scSetting_Rate_CLICK", null, null);
                return Unit.INSTANCE;
            }
            case 2: {
                final SettingFragment settingFragment = this.settingFragment;
                // Listens for a result posted under the "Ringtone" key, handled by ResultHandler
                // case 3. Case 1 of SettingItemsBuilder is passed to logEvent as its callback.
                FragmentKt.setFragmentResultListener(settingFragment, "Ringtone", new ResultHandler(settingFragment, 3));
                Analytics.logEvent("scSetting_Ringtone_CLICK", null, new SettingItemsBuilder(settingFragment, 1));
                return Unit.INSTANCE;
            }
            case 4: {
                final SettingFragment settingFragment2 = this.settingFragment;
                // Case 2 of SettingItemsBuilder, which shares the app, is passed to logEvent.
                Analytics.logEvent("scSetting_Share_CLICK", null, new SettingItemsBuilder(settingFragment2, 2));
                return Unit.INSTANCE;
            }
            case 3: {
                final SettingFragment settingFragment3 = this.settingFragment;
                // Case 3 of SettingItemsBuilder goes to its default branch, which navigates.
                Analytics.logEvent("scSetting_Language_CLICK", null, new SettingItemsBuilder(settingFragment3, 3));
                return Unit.INSTANCE;
            }
            case 1: {
                final AppPreferences instance = AppPreferences.INSTANCE;
                // The stored preference is read and inverted, so true becomes false and false
                // becomes true. observeState then lets the fragment refresh its state.
                final boolean b = !instance.getPref_isVibrate();
                instance.setPref_isVibrate(b);
                this.settingFragment.observeState();
                Analytics.logEvent("scSetting_Vibration_CLICK", new EventParamsBuilder(9), null);
                return Unit.INSTANCE;
            }
            case 0: {
                final AppPreferences instance2 = AppPreferences.INSTANCE;
                // Same toggle pattern as vibration, using the flash preference.
                final boolean b2 = !instance2.getPref_isFlashOn();
                instance2.setPref_isFlashOn(b2);
                this.settingFragment.observeState();
                Analytics.logEvent("scSetting_Flash_CLICK", new EventParamsBuilder(8), null);
                return Unit.INSTANCE;
            }
        }
    }
}
