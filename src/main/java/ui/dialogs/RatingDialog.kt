/*
 * A star-rating dialog built around the shared remainingSeconds flow. When the binding is created,
 * a background loop first walks the value through negative hint steps and then sets it to 0. Star
 * taps go through RatingResultCallback, which either finishes at five stars or stores a count from
 * 1 to 4. Once attached, the dialog combines that value with feedbackText and re-renders the
 * submit button, the feedback card and the five star items on every change.
 */
package ui.dialogs

import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ads.interceptor.ClickHandler
import app.epoxy.BaseViewBindingFullDialog
import app.util.dpToPx
import app.util.setVisibleOrGone
import com.norletor.privarix.databinding.DialogRatingBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger

public class RatingDialog public constructor(public val onRate: (Int, String) -> Unit) : BaseViewBindingFullDialog<DialogRatingBinding>() {

    /**
     * Negative values -1 to -5 are hint-animation steps, 0 means no star is chosen, and 1 to 4 are
     * set by RatingResultCallback.
     */
    internal val remainingSeconds: MutableStateFlow<Int> = MutableStateFlow(-1)

    /**
     * Combined with remainingSeconds in onBindingAttached, so a change to either one re-renders
     * the dialog.
     */
    internal val feedbackText: MutableStateFlow<String> = MutableStateFlow("")

    /**
     * Kept so the render collector can stop the hint loop once a real rating arrives.
     */
    internal var countdownJob: Job? = null

    internal var adapter: StarListAdapter? = null

    override val dialogWidth: Int?
        get() {
            return -2
        }

    override val dialogHeight: Int?
        get() {
            return dpToPx(300f).toInt()
        }

    override val bindingInflater: (LayoutInflater) -> DialogRatingBinding
        get() {
            return RatingDialogInflater
        }

    /**
     * RatingResultHandler(0) ignores its arguments, so with this constructor onRate does nothing.
     */
    public constructor() : this(RatingResultHandler(0)) {
    }

    public override fun onBindingCreated(binding: ViewBinding) {
        binding as DialogRatingBinding
        Logger.log(6, "scDialogRating", null)
        // The adapter is created only on the first binding and reused afterwards.
        if (this@RatingDialog.adapter == null) {
            this@RatingDialog.adapter = StarListAdapter(RatingResultCallback(rating = this@RatingDialog, binding = binding, action = 0))
        }
        val starAdapter: StarListAdapter? = this@RatingDialog.adapter
        val rvStars: RecyclerView = binding.rvStars
        rvStars.adapter = starAdapter
        // A zero change duration stops the stars from cross-fading, since the whole list is
        // resubmitted on every state change.
        rvStars.itemAnimator?.changeDuration = 0L
        binding.etFeedback.addTextChangedListener(FeedbackTextWatcher(this@RatingDialog, 0))
        binding.tvSubmit.setOnClickListener(ClickHandler(1, this@RatingDialog, binding))
        // Steps the hint value from -1 down to -5 every 400 ms, then resets the rating to 0
        this@RatingDialog.countdownJob = lifecycleScope.launch(Dispatchers.IO) {
            while (true) {
                delay(400L)
                val current: Int = remainingSeconds.value
                // At -5 the loop waits a further 800 ms before ending the hint.
                if (current == -5) {
                    delay(800L)
                    // Writes 0 only if the value is still -5, so a star picked during the pause is
                    // kept.
                    remainingSeconds.compareAndSet(-5, 0)
                    // The adapter drives views, so it is notified on the main thread rather than
                    // on the IO dispatcher.
                    withContext(Dispatchers.Main) {
                        this@RatingDialog.adapter?.notifyDataSetChanged()
                    }
                    // Cancelling makes the next delay throw, which ends the endless loop.
                    cancel()
                } else if (current < 0) {
                    // For example, -2 becomes -3. Values of 0 or above are left alone, so the loop
                    // only keeps polling until it is cancelled.
                    remainingSeconds.compareAndSet(current, current - 1)
                }
            }
        }
    }

    public override fun onBindingAttached(binding: DialogRatingBinding) {
        lifecycleScope.launch {
            // collectLatest drops an unfinished render when a newer state arrives.
            combine(remainingSeconds, feedbackText) { stars, text -> Pair(stars, text) }.collectLatest { state ->
                if (state.first > 0) {
                    // A real rating ends the hint loop so it can't overwrite the choice.
                    this@RatingDialog.countdownJob?.cancel()
                }
                binding.tvSubmit.isEnabled = state.first > 0
                // The card shows only for 1 to 4 stars, because a five-star tap dismisses the
                // dialog instead.
                binding.cvFeedback.setVisibleOrGone(state.first in 1 until 5)
                // Every item carries the same shared value, so each star's contents differ under
                // RatingDiffCallback whenever that value changes.
                this@RatingDialog.adapter?.submitList((1..5).map { star -> RatingStarItem(star, state.first) })
            }
        }
    }

}
