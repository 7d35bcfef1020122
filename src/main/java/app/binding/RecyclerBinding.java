/*
 * Binds a LinearLayout-rooted list layout. bind requires an EpoxyRecyclerView child and a TextView
 * child to be present and passes both to the constructor, while the resulting binding exposes only
 * the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.startup.ContextUtils;

import com.airbnb.epoxy.EpoxyRecyclerView;

public final class RecyclerBinding implements ViewBinding {
    @NonNull public final LinearLayout root;

    // The recycler and the text view are required but not kept
    public RecyclerBinding(@NonNull LinearLayout root, @NonNull EpoxyRecyclerView recyclerView, @NonNull TextView emptyState) {
        this.root = root;
    }

    @Override public @NonNull View getRoot() { return root; }

    /**
     * The recycler is checked before the text view, so when both are absent the error names the
     * recycler's id.
     */
    public static @NonNull RecyclerBinding bind(@NonNull View view) {
        EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) ContextUtils.findChild(2131362520, view);
        if (recyclerView == null) throw missing(view, 2131362520);
        TextView emptyState = (TextView) ContextUtils.findChild(2131362697, view);
        if (emptyState == null) throw missing(view, 2131362697);
        // The root is cast to LinearLayout only after both lookups succeed.
        return new RecyclerBinding((LinearLayout) view, recyclerView, emptyState);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
