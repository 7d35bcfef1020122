/*
 * Pager adapter whose pages live in an AsyncListDiffer; the item count and getItemAt both read its
 * current list, so pages change only once a submitted diff is applied.
 */
package app.epoxy

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter

abstract class FragmentListPagerAdapter(fragment: Fragment, diffCallback: DiffUtil.ItemCallback<Any>) : FragmentStateAdapter(
    fragment.childFragmentManager, fragment.lifecycle
) {
    val listDiffer = AsyncListDiffer(this, diffCallback)

    final override fun getItemCount() = listDiffer.currentList.size

    fun getItemAt(i: Int) = listDiffer.currentList[i]
}
