package app.search

import app.callfinish.TagViewItemsAdder
import com.airbnb.epoxy.EpoxyRecyclerView
import kotlinx.coroutines.flow.Flow

/** The tag chips: each pair of the tags and the selected tags, mapped by [mapper] into chip items. */
@Suppress("UNCHECKED_CAST")
internal fun combine(tags: Flow<*>, selectedTags: Flow<*>, mapper: TagItemsMapper): Flow<List<*>> =
    kotlinx.coroutines.flow.combine(tags, selectedTags, mapper as suspend (Any?, Any?) -> List<*>)

/** Builds the list's models with the Java chip adder. */
internal fun EpoxyRecyclerView.withModels(adder: TagViewItemsAdder) = withModels { adder.invoke(this) }
