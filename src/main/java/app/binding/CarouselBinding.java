/*
 * Binds a ConstraintLayout that wraps a nested layout, a Lottie animation, an Epoxy Carousel and a
 * title. bind walks four ids in order and keeps three of the found views plus the root. It throws
 * a NullPointerException naming the first id with no match. Callers can then use the carousel and
 * the animation directly through the fields, with no further lookups.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.startup.ContextUtils;

import com.airbnb.epoxy.Carousel;
import com.airbnb.lottie.LottieAnimationView;

public final class CarouselBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final Carousel carousel;

    @NonNull
    public final TextView title;

    public CarouselBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView animation,
            @NonNull Carousel carousel,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.animation = animation;
        this.carousel = carousel;
        this.title = title;
    }

    @NonNull
    public static CarouselBinding bind(@NonNull View view) {
        int id;
        id = R.id.carouselLayout;
        // A child ConstraintLayout with R.id.carouselLayout must exist under the root. It is only
        // tested, not stored, and it is separate from the root view itself.
        if ((ConstraintLayout) ContextUtils.findChildView(R.id.carouselLayout, view) != null) {
            id = R.id.carouselAnimation;
            LottieAnimationView animation = ContextUtils.findChildView(R.id.carouselAnimation, view);
            if (animation != null) {
                id = R.id.carousel;
                Carousel carousel = ContextUtils.findChildView(R.id.carousel, view);
                if (carousel != null) {
                    id = R.id.carouselTitle;
                    TextView title = ContextUtils.findChildView(R.id.carouselTitle, view);
                    if (title != null) {
                        // Both the root and R.id.carouselLayout are ConstraintLayouts, but only
                        // the root is cast and stored here.
                        return new CarouselBinding((ConstraintLayout) view, animation, carousel, title);
                    }
                }
            }
        }
        // On failure, id names the step that stopped the chain. For example, it is R.id.carousel
        // when the animation was found but the carousel was not.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
                .getResourceName(id)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
