/*
 * Binds a search layout whose ConstraintLayout root holds a MaterialCardView, an EditText input, a
 * RecyclerView and a title. bind checks four ids in order and keeps every view it finds. It throws
 * a NullPointerException naming the first missing id. The list field is typed as a plain
 * RecyclerView, so callers set its adapter and layout manager through the standard RecyclerView
 * API.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.startup.ContextUtils;

import com.google.android.material.card.MaterialCardView;

public final class SearchListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final EditText input;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView title;

    public SearchListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView card,
            @NonNull EditText input,
            @NonNull RecyclerView list,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.card = card;
        this.input = input;
        this.list = list;
        this.title = title;
    }

    @NonNull
    public static SearchListBinding bind(@NonNull View view) {
        // Holds the id of the lookup in progress, which is the one named if that lookup returns
        // null.
        int id;
        id = R.id.searchCard;
        MaterialCardView card = ContextUtils.findChildView(R.id.searchCard, view);
        if (card != null) {
            id = R.id.input;
            // The input must exist, since a null result here ends the chain with R.id.input in the
            // message.
            EditText input = ContextUtils.findChildView(R.id.input, view);
            if (input != null) {
                id = R.id.searchList;
                // The list comes from R.id.searchList and the title from R.id.searchTitle.
                RecyclerView list = ContextUtils.findChildView(R.id.searchList, view);
                if (list != null) {
                    id = R.id.searchTitle;
                    TextView title = ContextUtils.findChildView(R.id.searchTitle, view);
                    if (title != null) {
                        // The root cast comes last, so a root that is not a ConstraintLayout
                        // throws ClassCastException only after all four children were found.
                        return new SearchListBinding((ConstraintLayout) view, card, input, list,
                                title);
                    }
                }
            }
        }
        // For example, if card and input are found but searchList is absent, id is R.id.searchList
        // when the exception is built.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
                .getResourceName(id)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
