/*
 * One callback class with two roles chosen by action. Action 0 takes a tapped star count from
 * StarListAdapter. Any other action fills an EventParams bundle with the current rating and
 * feedback text. Both roles read RatingDialog.remainingSeconds, which drives the dialog's
 * rendering.
 */
package ui.dialogs

import app.util.openPlayStore
import com.norletor.privarix.MainActivity
import com.norletor.privarix.databinding.DialogRatingBinding
import ads.placement.EventParams
import app.analytics.Analytics

public class RatingResultCallback public constructor(rating: RatingDialog, binding: DialogRatingBinding, action: Int) : (Any) -> Unit {

    internal val rating: RatingDialog

    private val binding: DialogRatingBinding

    private val action: Int

    public override operator fun invoke(value: Any) {
        if (this@RatingResultCallback.action == 0) {
            val stars: Int = value as Int
            // Five stars skip feedback: openPlayStore runs, a toast shows if the host is
            // MainActivity, onRate gets the current feedback text, an event is logged and the
            // dialog closes.
            if (stars == 5) {
                this@RatingResultCallback.rating.context?.run { openPlayStore() }
                (this@RatingResultCallback.rating.activity as? MainActivity)?.showToast(2132017692)
                this@RatingResultCallback.rating.onRate.invoke(stars, this@RatingResultCallback.binding.etFeedback.text.toString())
                Analytics.logEvent("scDialogRating_5")
                this@RatingResultCallback.rating.dismissAllowingStateLoss()
            } else {
                // Only the state changes here; the dialog's collector then stops the hint loop,
                // enables submit and shows the feedback card.
                this@RatingResultCallback.rating.remainingSeconds.value = stars
            }
        } else {
            // The cast throws if anything but EventParams arrives on this path.
            val params: EventParams = value as EventParams
            // Both keys get the same value, which is 0 or negative if no star has been chosen yet.
            params.bundle.putLong("custom_value_01", this@RatingResultCallback.rating.remainingSeconds.value.toLong())
            params.bundle.putLong("custom_value_15", this@RatingResultCallback.rating.remainingSeconds.value.toLong())
            params.putString("custom_value_16", this@RatingResultCallback.binding.etFeedback.text.toString())
        }
    }

    init {
        this@RatingResultCallback.rating = rating
        this@RatingResultCallback.binding = binding
        this@RatingResultCallback.action = action
    }

}
