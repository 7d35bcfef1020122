/*
 * List item that shows one heading string in the view_type_search_tag_title layout. It sets the
 * item id from the title.
 */
package app.search;

import app.binding.ViewSearchTitleBinding;

import androidx.viewbinding.ViewBinding;

import app.epoxy.PaddedBindingModel;
import kotlin.jvm.functions.Function1;

import com.norletor.privarix.R;

public final class SearchTitleItem extends PaddedBindingModel {
    public final String title;
    public SearchTitleItem(String title) {
        this.title = title;
        // The id is derived from the text, so "Popular" gives "search_title:Popular" and two
        // headers with the same text share an id. A null title throws NullPointerException in
        // concat.
        id("search_title:".concat(title));
    }

    @Override
    public final void bind(ViewBinding binding) {
        ViewSearchTitleBinding titleBinding = (ViewSearchTitleBinding) binding;
        titleBinding.textView.setText(this.title);
    }

    @Override
    public final Function1 getBindMethod() {
        return SearchTitleBinder.INSTANCE;
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.view_type_search_tag_title;
    }
}
