/*
 * Pairs a list row's view binding with the StarListAdapter that serves it.
 */
package app.epoxy

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ui.dialogs.StarListAdapter

class BindingViewHolder(
    val adapterCallback: StarListAdapter,
    val binding: ViewBinding
) : RecyclerView.ViewHolder(binding.root)
