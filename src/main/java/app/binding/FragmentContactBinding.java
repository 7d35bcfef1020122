/*
 * Binds the fragment_contact layout's back and add text buttons, search field, contact list and
 * banner to final fields. inflate builds the layout without attaching it, optionally adds it to
 * the parent, and passes it to bind. bind requires every child to be present and the root to be a
 * ConstraintLayout before it calls the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import app.startup.ContextUtils;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.android.haki.ads.base.HakiAdView;
import com.norletor.privarix.R;

/** Contact picker (layout fragment_contact): back and add buttons, search field, contact list, banner. */
public final class FragmentContactBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final TextView backButton;
    @NonNull public final TextView addButton;
    @NonNull public final AppCompatEditText searchEditText;
    @NonNull public final EpoxyRecyclerView recyclerView;
    @NonNull public final HakiAdView adView;

    private FragmentContactBinding(@NonNull ConstraintLayout root, @NonNull TextView backButton, @NonNull TextView addButton,
            @NonNull AppCompatEditText searchEditText, @NonNull EpoxyRecyclerView recyclerView, @NonNull HakiAdView adView) {
        this.root = root;
        this.backButton = backButton;
        this.addButton = addButton;
        this.searchEditText = searchEditText;
        this.recyclerView = recyclerView;
        this.adView = adView;
    }

    @Override public @NonNull ConstraintLayout getRoot() { return root; }

    /**
     * Only the three-argument inflate exists here, so a caller without a parent must pass null and
     * false; passing true with a null parent fails at addView.
     */
    public static @NonNull FragmentContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_contact, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * Checks the back, add, search, list and ad views in that order; the first one the lookup
     * returns null for ends binding with a NullPointerException naming that id.
     */
    public static @NonNull FragmentContactBinding bind(@NonNull View view) {
        TextView backButton = ContextUtils.findChildView(R.id.backButton, view);
        if (backButton == null) throw missing(view, R.id.backButton);
        TextView addButton = ContextUtils.findChildView(R.id.addButton, view);
        if (addButton == null) throw missing(view, R.id.addButton);
        AppCompatEditText searchEditText = ContextUtils.findChildView(R.id.searchEditText, view);
        if (searchEditText == null) throw missing(view, R.id.searchEditText);
        EpoxyRecyclerView recyclerView = ContextUtils.findChildView(R.id.recyclerView, view);
        if (recyclerView == null) throw missing(view, R.id.recyclerView);
        HakiAdView adView = ContextUtils.findChildView(R.id.adView, view);
        if (adView == null) throw missing(view, R.id.adView);
        // Casting the given view to ConstraintLayout throws ClassCastException if the layout root
        // has another type.
        return new FragmentContactBinding((ConstraintLayout) view, backButton, addButton, searchEditText, recyclerView, adView);
    }

    /**
     * Formats the message from the resource name, for example ending in id/searchEditText when the
     * search field is absent.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
