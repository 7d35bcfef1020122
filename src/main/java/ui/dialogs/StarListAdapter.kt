package ui.dialogs

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.DualImageBinding

/**
 * One star of the rating row. [selected] is the dialog's rating (1 to 5), or the countdown hint as
 * a negative number; stars up to its size are lit.
 */
data class RatingStarItem(val star: Int, val selected: Int)

/** The rating dialog's row of five stars; a tap hands the star's number to [onStar]. */
class StarListAdapter(private val onStar: (Any) -> Unit) :
    ListAdapter<RatingStarItem, StarListAdapter.StarHolder>(RatingDiffCallback<RatingStarItem>(0)) {

    class StarHolder(val binding: DualImageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StarHolder =
        StarHolder(StarItemInflater(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: StarHolder, position: Int) {
        val item = getItem(position)
        val lit = item.star <= Math.abs(item.selected)
        holder.binding.primary.setBackgroundColor(if (lit) Color.parseColor("#FFFFC107") else Color.parseColor("#FF9E9E9E"))
        holder.binding.root.setOnClickListener { onStar(item.star) }
    }
}
