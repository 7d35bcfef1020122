package app.ads.interceptor

import android.widget.EditText
import com.norletor.privarix.databinding.DialogRatingBinding
import ui.dialogs.RatingDialog

// The rating dialog's parts under the names the submit click (kind 1) uses.

/** The dialog's binding; its view must exist. */
internal fun RatingDialog.requireBinding(): DialogRatingBinding = binding

/** The chosen rating, 1 to 5 (0 or less while none is chosen). */
internal val RatingDialog.rating: Int
    get() = remainingSeconds.value

/** What the dialog's owner does with the rating and the feedback. */
internal val RatingDialog.onSubmit: (Int, String) -> Unit
    get() = onRate
