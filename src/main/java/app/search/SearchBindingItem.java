/*
 * List item for the empty search result row. It uses the view_type_no_item_search layout and
 * NoItemSearchBinder. bind only casts the binding, so no data is written to the row.
 */
package app.search;

import androidx.viewbinding.ViewBinding;

import app.binding.ViewNoItemSearchBinding;
import app.epoxy.PaddedBindingModel;
import kotlin.jvm.functions.Function1;

import com.norletor.privarix.R;

public final class SearchBindingItem extends PaddedBindingModel {
    @Override
    public final void bind(ViewBinding binding) {
        ViewNoItemSearchBinding imageBinding = (ViewNoItemSearchBinding) binding;
    }

    @Override
    public final Function1 getBindMethod() {
        return NoItemSearchBinder.INSTANCE;
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.view_type_no_item_search;
    }
}
