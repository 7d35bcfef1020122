/*
 * Binds a card layout whose root is a MaterialCardView to its child views. bind checks five child
 * ids in a fixed order, and each lookup must return non-null before the next one is tried. The
 * first missing view ends the chain with a NullPointerException that names its id. Four views end
 * up in public final fields, and getRoot hands back the card as the binding's root.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.startup.ContextUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.android.haki.ads.base.HakiAdView;
import com.google.android.material.card.MaterialCardView;

public final class AdCardBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final HakiAdView adView;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView message;

    public AdCardBinding(
            @NonNull MaterialCardView rootView,
            @NonNull HakiAdView adView,
            @NonNull ProgressBar progress,
            @NonNull TextView message) {
        this.rootView = rootView;
        this.adView = adView;
        this.progress = progress;
        this.message = message;
    }

    @NonNull
    public static AdCardBinding bind(@NonNull View view) {
        // Holds the id being looked up at each step, so after a failed lookup it names the view
        // that was missing. For example, if adView is found but the shimmer view is not, the
        // message ends with the resource name of R.id.adViewShimmerLayout.
        int id;
        id = R.id.adView;
        HakiAdView adView = ContextUtils.findChildView(R.id.adView, view);
        if (adView != null) {
            id = R.id.adViewShimmerLayout;
            // This view must exist for bind to succeed, but it is kept in no field, so removing it
            // from the layout makes bind throw.
            LottieAnimationView adViewShimmerLayout = ContextUtils.findChildView(R.id.adViewShimmerLayout, view);
            if (adViewShimmerLayout != null) {
                id = R.id.progress;
                ProgressBar progress = ContextUtils.findChildView(R.id.progress, view);
                if (progress != null) {
                    id = R.id.progressText;
                    // Like the shimmer view, this text view is required but not stored.
                    TextView progressText = ContextUtils.findChildView(R.id.progressText, view);
                    if (progressText != null) {
                        id = R.id.adMessage;
                        TextView message = ContextUtils.findChildView(R.id.adMessage, view);
                        if (message != null) {
                            // The root cast happens last, so a root of another type shows up as a
                            // ClassCastException only after all five children were found.
                            return new AdCardBinding((MaterialCardView) view, adView, progress, message);
                        }
                    }
                }
            }
        }
        // getResourceName gives the full "package:type/name" form of the id that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
                .getResourceName(id)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
