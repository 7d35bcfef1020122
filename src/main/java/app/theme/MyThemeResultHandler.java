/*
 * A callback given an AdSession for one theme in the my-theme list. Kind 0 forwards it to
 * MyThemeFragment.onItemAdShown, any other kind forwards it to onItemAdClosed, each with the
 * stored fragment and theme, and both return Unit.
 */
package app.theme;

import app.ads.pool.AdSession;

import com.norletor.privarix.data.model.Theme;
import com.norletor.privarix.presentation.fragment.theme.MyThemeFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class MyThemeResultHandler implements Function1 {
    public final Theme theme;
    public final int kind;
    public final MyThemeFragment fragment;

    /**
     * The same class serves both ad events, and kind picks which one at construction.
     */
    public MyThemeResultHandler(MyThemeFragment myThemeFragment, Theme theme, int i) {
        this.kind = i;
        this.fragment = myThemeFragment;
        this.theme = theme;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        AdSession adSession = (AdSession) obj;
        switch (i) {
            case 0:
                MyThemeFragment.onItemAdShown(this.fragment, this.theme, adSession);
                return Unit.INSTANCE;
            default:
                MyThemeFragment.onItemAdClosed(this.fragment, this.theme, adSession);
                return Unit.INSTANCE;
        }
    }
}
