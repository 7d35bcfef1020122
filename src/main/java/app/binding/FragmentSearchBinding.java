/*
 * Binds the fragment_search layout: back button, text input, clear button, hint, recent-search
 * list, tag list, result list and banner under a ConstraintLayout root. inflate builds the tree
 * unattached and optionally adds it to the parent. bind requires all eight children, in field
 * order, before the private constructor stores them. Two views can also be reached under a second
 * field name that holds the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import app.startup.ContextUtils;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.android.haki.ads.base.HakiAdView;
import com.norletor.privarix.R;

/** Search screen (layout fragment_search). */
public final class FragmentSearchBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final TextView backButton;
    @NonNull public final EditText searchInput;
    @NonNull public final ImageView clearButton;
    /** The clear button under the text watcher's name. */
    @NonNull public final ImageView ivClear;
    @NonNull public final TextView searchHint;
    /**
     * Three separate Epoxy lists: recyclerRecent, rvTags and rvThemes each have their own id, so
     * each needs its own adapter or controller.
     */
    @NonNull public final EpoxyRecyclerView recyclerRecent;
    @NonNull public final EpoxyRecyclerView rvTags;
    @NonNull public final EpoxyRecyclerView rvThemes;
    /** The results list under the name that the screen gives its grid. */
    @NonNull public final EpoxyRecyclerView recyclerView;
    @NonNull public final HakiAdView adView;

    /**
     * ivClear and recyclerView take no parameters of their own; they are filled from clearButton
     * and rvThemes, so a change made through either name affects the same view.
     */
    private FragmentSearchBinding(@NonNull ConstraintLayout root, @NonNull TextView backButton, @NonNull EditText searchInput, @NonNull ImageView clearButton, @NonNull TextView searchHint, @NonNull EpoxyRecyclerView recyclerRecent, @NonNull EpoxyRecyclerView rvTags, @NonNull EpoxyRecyclerView rvThemes, @NonNull HakiAdView adView) {
        this.root = root;
        this.backButton = backButton;
        this.searchInput = searchInput;
        this.clearButton = clearButton;
        this.ivClear = clearButton;
        this.searchHint = searchHint;
        this.recyclerRecent = recyclerRecent;
        this.rvTags = rvTags;
        this.rvThemes = rvThemes;
        this.recyclerView = rvThemes;
        this.adView = adView;
    }

    @Override public @NonNull ConstraintLayout getRoot() { return root; }

    public static @NonNull FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is not asked to attach; attaching happens only when attachToParent is true, and
     * then requires a non-null parent.
     */
    public static @NonNull FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_search, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * Required ids are checked in the order backButton, searchInput, clearButton, searchHint,
     * recyclerRecent, rvTags, rvThemes, adView; the first absent one is reported and binding
     * stops.
     */
    public static @NonNull FragmentSearchBinding bind(@NonNull View view) {
        TextView backButton = ContextUtils.findChildView(R.id.backButton, view);
        if (backButton == null) throw missing(view, R.id.backButton);
        EditText searchInput = ContextUtils.findChildView(R.id.searchInput, view);
        if (searchInput == null) throw missing(view, R.id.searchInput);
        ImageView clearButton = ContextUtils.findChildView(R.id.clearButton, view);
        if (clearButton == null) throw missing(view, R.id.clearButton);
        TextView searchHint = ContextUtils.findChildView(R.id.searchHint, view);
        if (searchHint == null) throw missing(view, R.id.searchHint);
        EpoxyRecyclerView recyclerRecent = ContextUtils.findChildView(R.id.recyclerRecent, view);
        if (recyclerRecent == null) throw missing(view, R.id.recyclerRecent);
        EpoxyRecyclerView rvTags = ContextUtils.findChildView(R.id.rvTags, view);
        if (rvTags == null) throw missing(view, R.id.rvTags);
        EpoxyRecyclerView rvThemes = ContextUtils.findChildView(R.id.rvThemes, view);
        if (rvThemes == null) throw missing(view, R.id.rvThemes);
        HakiAdView adView = ContextUtils.findChildView(R.id.adView, view);
        if (adView == null) throw missing(view, R.id.adView);
        // The root cast requires a ConstraintLayout; any other root type throws
        // ClassCastException.
        return new FragmentSearchBinding((ConstraintLayout) view, backButton, searchInput, clearButton, searchHint, recyclerRecent, rvTags, rvThemes, adView);
    }

    /**
     * Turns the int id into its resource name for the message, for example ending in id/rvTags
     * when the tag list is absent.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
