/*
 * Binds the item_search_tag_home layout, whose root is itself a TextView, and exposes that one
 * view under both root and tvTag; there are no child lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.norletor.privarix.R;

/** Tag chip of the home search row (layout item_search_tag_home); the root is the tag's text. */
public final class SearchTagHomeBinding implements ViewBinding {
    @NonNull public final TextView root;
    @NonNull public final TextView tvTag;

    private SearchTagHomeBinding(@NonNull TextView root) {
        this.root = root;
        // Same object as root, so the tag text is set on the root view itself.
        this.tvTag = root;
    }

    @Override public @NonNull TextView getRoot() { return root; }

    public static @NonNull SearchTagHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_search_tag_home, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * Throws NullPointerException with the message rootView for a null view, and
     * ClassCastException for a root that is not a TextView.
     */
    public static @NonNull SearchTagHomeBinding bind(@NonNull View view) {
        if (view == null) throw new NullPointerException("rootView");
        return new SearchTagHomeBinding((TextView) view);
    }
}
