/*
 * One-argument callback for the setting screen, chosen by caseIndex. Case 0 fills an Epoxy
 * controller with the six setting rows. Case 1 and every index outside 0 to 2 navigate through the
 * fragment's NavController. Case 2 shares the app. Cases other than 0 treat their argument as an
 * AdSession and are passed by SettingClickAction to Analytics.logEvent as callbacks.
 */
package app.setting;

import app.ads.pool.AdSession;

import androidx.navigation.NavController;

import app.util.UiExtensionsKtKt;

import kotlin.Unit;

import com.airbnb.epoxy.EpoxyController;
import com.norletor.privarix.presentation.fragment.setting.SettingFragment;

import kotlin.jvm.functions.Function1;

public final class SettingItemsBuilder implements Function1 {
    public final int caseIndex;
    public final SettingFragment settingFragment;

    public SettingItemsBuilder(final SettingFragment settingFragment, final int n) {
        this.caseIndex = n;
        this.settingFragment = settingFragment;
    }

    @Override
    public final Object invoke(Object invoke) {
        switch (this.caseIndex) {
            // Default branch, used by the language row through index 3. It navigates to a fixed
            // destination when a NavController exists and does nothing otherwise.
            default: {
                AdSession adSession = (AdSession) invoke;
                final NavController navController = this.settingFragment.getNavController();
                if (navController != null) {
                    navController.navigate(2131362298, null, null);
                }
                return Unit.INSTANCE;
            }
            // Used by the ringtone row, with the same null check on the NavController before
            // navigating.
            case 1: {
                AdSession adSession2 = (AdSession) invoke;
                final NavController navController2 = this.settingFragment.getNavController();
                if (navController2 != null) {
                    navController2.navigate(2131362509, null, null);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                AdSession adSession3 = (AdSession) invoke;
                UiExtensionsKtKt.shareApp(this.settingFragment, null);
                return Unit.INSTANCE;
            }
            case 0: {
                final EpoxyController controller = (EpoxyController) invoke;
                final SettingFragment settingFragment = this.settingFragment;
                // The flash and vibration rows read the current UiState each time the list is
                // built, so they show the latest values. Their click actions use indices 0 and 1.
                controller.add(new ViewItemSetting(2132017319, 2131231265, false, true, Boolean.valueOf(((UiState) settingFragment.getViewModel().getUiState().getValue()).isFlashOn), new SettingClickAction(settingFragment, 0)));
                controller.add(new ViewItemSetting(2132017688, 2131231270, false, true, Boolean.valueOf(((UiState) settingFragment.getViewModel().getUiState().getValue()).isVibrate), new SettingClickAction(settingFragment, 1)));
                // The last four rows pass null instead of a toggle value. Their action indices, 2
                // to 5, follow row order.
                controller.add(new ViewItemSetting(2132017513, 2131231268, true, false, null, new SettingClickAction(settingFragment, 2)));
                controller.add(new ViewItemSetting(2132017354, 2131231266, true, false, null, new SettingClickAction(settingFragment, 3)));
                controller.add(new ViewItemSetting(2132017533, 2131231269, false, false, null, new SettingClickAction(settingFragment, 4)));
                controller.add(new ViewItemSetting(2132017508, 2131231267, false, false, null, new SettingClickAction(settingFragment, 5)));
                return Unit.INSTANCE;
            }
        }
    }
}
