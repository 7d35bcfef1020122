/*
 * Binds a ConstraintLayout-rooted layout holding two images, two row layouts, two radio buttons
 * and three labels. bind verifies eleven children by id in a fixed order and keeps nine of them:
 * an ad view at the start and a text view at the end are checked only for presence and then
 * dropped. Any absent child ends binding with the NullPointerException built by missing.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.startup.ContextUtils;

import com.android.haki.ads.base.HakiAdView;

public final class RadioGroupBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final ImageView imageOne;
    @NonNull public final ImageView imageTwo;
    @NonNull public final LinearLayout layoutOne;
    @NonNull public final LinearLayout layoutTwo;
    @NonNull public final AppCompatRadioButton radioOne;
    @NonNull public final AppCompatRadioButton radioTwo;
    @NonNull public final TextView labelOne;
    @NonNull public final TextView labelTwo;
    @NonNull public final TextView labelThree;

    public RadioGroupBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageOne, @NonNull ImageView imageTwo, @NonNull LinearLayout layoutOne, @NonNull LinearLayout layoutTwo, @NonNull AppCompatRadioButton radioOne, @NonNull AppCompatRadioButton radioTwo, @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree) {
        this.root = root;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
    }

    @Override public @NonNull View getRoot() { return root; }

    /**
     * Lookups are sequential, so the first absent id wins: if radioOne and labelThree are both
     * missing, the message names radioOne's id.
     */
    public static @NonNull RadioGroupBinding bind(@NonNull View view) {
        // The ad view is looked up only to require that the layout contains it; the cast is
        // applied to the lookup result, so a view of another type under this id raises
        // ClassCastException instead of the missing-view error.
        if ((HakiAdView) ContextUtils.findChild(2131361888, view) == null) throw missing(view, 2131361888);
        ImageView imageOne = (ImageView) ContextUtils.findChild(2131362261, view);
        if (imageOne == null) throw missing(view, 2131362261);
        ImageView imageTwo = (ImageView) ContextUtils.findChild(2131362266, view);
        if (imageTwo == null) throw missing(view, 2131362266);
        LinearLayout layoutOne = (LinearLayout) ContextUtils.findChild(2131362314, view);
        if (layoutOne == null) throw missing(view, 2131362314);
        LinearLayout layoutTwo = (LinearLayout) ContextUtils.findChild(2131362315, view);
        if (layoutTwo == null) throw missing(view, 2131362315);
        AppCompatRadioButton radioOne = (AppCompatRadioButton) ContextUtils.findChild(2131362490, view);
        if (radioOne == null) throw missing(view, 2131362490);
        AppCompatRadioButton radioTwo = (AppCompatRadioButton) ContextUtils.findChild(2131362491, view);
        if (radioTwo == null) throw missing(view, 2131362491);
        TextView labelOne = (TextView) ContextUtils.findChild(2131362689, view);
        if (labelOne == null) throw missing(view, 2131362689);
        TextView labelTwo = (TextView) ContextUtils.findChild(2131362693, view);
        if (labelTwo == null) throw missing(view, 2131362693);
        TextView labelThree = (TextView) ContextUtils.findChild(2131362710, view);
        if (labelThree == null) throw missing(view, 2131362710);
        // This is the last presence check, so removing this view from the layout is reported only
        // after the other ten checks have passed.
        if ((TextView) ContextUtils.findChild(2131362742, view) == null) throw missing(view, 2131362742);
        // The root cast comes last, so a root that is not a ConstraintLayout fails with
        // ClassCastException only after every child check succeeded.
        return new RadioGroupBinding((ConstraintLayout) view, imageOne, imageTwo, layoutOne, layoutTwo, radioOne, radioTwo, labelOne, labelTwo, labelThree);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
