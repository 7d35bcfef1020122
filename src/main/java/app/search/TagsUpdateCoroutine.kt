package app.search

import app.callfinish.TagViewItemsAdder
import app.util.setVisibleOrGone
import app.binding.FragmentSearchBinding

/**
 * Updates the RecyclerView that contains the Tags with each new list of Tags.
 *
 * [value] -- the new Tags
 * [binding] -- the FragmentSearchBinding containing the RecyclerView for the Tags
 */
internal fun TagsUpdateCoroutine(
    value: List<*>,
    binding: FragmentSearchBinding
)
{
    // An empty list makes the tags row gone rather than invisible, but models are still rebuilt
    // from it.
    val tagsRecyclerView = binding.rvTags

    // visibility of current tags RecyclerView
    setVisibleOrGone(tagsRecyclerView, value.isNotEmpty())

    // rebuild the RecyclerView models from the new list of Tags
    tagsRecyclerView.withModels(
        TagViewItemsAdder(
            value, 1
        )
    )
}
