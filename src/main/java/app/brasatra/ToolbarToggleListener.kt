/*
 * Toggles parts of the preview toolbar by an integer type: 0 expands the extra tools, 1 collapses
 * them, and any other value shows or hides the button list.
 */
package app.brasatra

import android.view.View
import app.binding.BrasaTraBinding

class ToolbarToggleListener(
    private val binding: BrasaTraBinding,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                binding.llToolMore.visibility = View.VISIBLE
                binding.icArrowMore.visibility = View.GONE
                binding.icArrowLess.visibility = View.VISIBLE
            }

            1 -> {
                // Collapsing uses INVISIBLE, so the tool row keeps its space in the layout, unlike
                // the arrow icons, which use GONE.
                binding.llToolMore.visibility = View.INVISIBLE
                binding.icArrowMore.visibility = View.VISIBLE
                binding.icArrowLess.visibility = View.GONE
            }

            else -> {
                binding.rvButtons.visibility = if (binding.rvButtons.visibility != View.VISIBLE) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
    }

}
