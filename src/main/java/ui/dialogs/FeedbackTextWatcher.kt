package ui.dialogs

import android.text.Editable
import android.text.TextWatcher

/**
 * Text watcher handing each change on: kind 0 stores the rating dialog's feedback text (target
 * is the RatingDialog); built with a [delegate], it passes the new text to it.
 */
class FeedbackTextWatcher(
    private val target: Any?,
    private val kind: Int,
    private val delegate: ((CharSequence) -> Unit)? = null,
) : TextWatcher {
    constructor(delegate: (CharSequence) -> Unit) : this(null, -1, delegate)

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val text: CharSequence = s ?: ""
        if (delegate != null) delegate.invoke(text)
        else if (kind == 0) (target as RatingDialog).feedbackText.value = text.toString()
    }
}
