/*
 * Binds the fragment_onboarding layout to ten typed fields over nine views, since startButton
 * repeats tvGetStart. Only the three-argument inflate is offered; it inflates without attaching,
 * adds the root to the parent when asked and passes it to bind. bind checks eight children by id
 * in the order pager, contentView, dots, actionRow, skip, next, get-started, ad view. It throws a
 * NullPointerException naming the first missing one and casts the root to ConstraintLayout only at
 * the end.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import app.startup.ContextUtils;
import com.android.haki.ads.base.HakiAdView;
import com.norletor.privarix.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Onboarding screen (layout fragment_onboarding): page pager with dots, the action row (skip, next,
 * get started) in contentView, and the banner. The get-started button is reached under both names
 * its callers use, tvGetStart and startButton.
 */
public final class OnboardingBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final ViewPager2 viewPager;
    @NonNull public final LinearLayout contentView;
    @NonNull public final DotsIndicator dotsIndicator;
    /**
     * A second LinearLayout required separately from contentView; bind fetches it by its own id,
     * so the layout must hold both.
     */
    @NonNull public final LinearLayout actionRow;
    @NonNull public final TextView skipButton;
    @NonNull public final TextView btnNext;
    @NonNull public final TextView tvGetStart;
    /**
     * Not a separate lookup: the constructor assigns it from tvGetStart, so listeners or text set
     * through either name land on the same view.
     */
    @NonNull public final TextView startButton;
    @NonNull public final HakiAdView adView;

    /**
     * Takes nine arguments for ten fields; the tvGetStart argument fills both tvGetStart and
     * startButton.
     */
    private OnboardingBinding(@NonNull ConstraintLayout root, @NonNull ViewPager2 viewPager, @NonNull LinearLayout contentView,
            @NonNull DotsIndicator dotsIndicator, @NonNull LinearLayout actionRow, @NonNull TextView skipButton,
            @NonNull TextView btnNext, @NonNull TextView tvGetStart, @NonNull HakiAdView adView) {
        this.root = root;
        this.viewPager = viewPager;
        this.contentView = contentView;
        this.dotsIndicator = dotsIndicator;
        this.actionRow = actionRow;
        this.skipButton = skipButton;
        this.btnNext = btnNext;
        this.tvGetStart = tvGetStart;
        this.startButton = tvGetStart;
        this.adView = adView;
    }

    @Override public @NonNull ConstraintLayout getRoot() { return root; }

    public static @NonNull OnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root, which bind casts; a null parent
        // with attachToParent true throws on addView.
        View view = inflater.inflate(R.layout.fragment_onboarding, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * With eight required children, the reported id depends on order: a layout lacking both
     * skipButton and adView throws for skipButton. A root that is not a ConstraintLayout throws
     * ClassCastException only once all eight are found.
     */
    public static @NonNull OnboardingBinding bind(@NonNull View view) {
        ViewPager2 viewPager = ContextUtils.findChildView(R.id.viewPager, view);
        if (viewPager == null) throw missing(view, R.id.viewPager);
        LinearLayout contentView = ContextUtils.findChildView(R.id.contentView, view);
        if (contentView == null) throw missing(view, R.id.contentView);
        DotsIndicator dotsIndicator = ContextUtils.findChildView(R.id.dotsIndicator, view);
        if (dotsIndicator == null) throw missing(view, R.id.dotsIndicator);
        LinearLayout actionRow = ContextUtils.findChildView(R.id.actionRow, view);
        if (actionRow == null) throw missing(view, R.id.actionRow);
        TextView skipButton = ContextUtils.findChildView(R.id.skipButton, view);
        if (skipButton == null) throw missing(view, R.id.skipButton);
        TextView btnNext = ContextUtils.findChildView(R.id.btnNext, view);
        if (btnNext == null) throw missing(view, R.id.btnNext);
        TextView tvGetStart = ContextUtils.findChildView(R.id.tvGetStart, view);
        if (tvGetStart == null) throw missing(view, R.id.tvGetStart);
        HakiAdView adView = ContextUtils.findChildView(R.id.adView, view);
        if (adView == null) throw missing(view, R.id.adView);
        return new OnboardingBinding((ConstraintLayout) view, viewPager, contentView, dotsIndicator, actionRow, skipButton,
                btnNext, tvGetStart, adView);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
