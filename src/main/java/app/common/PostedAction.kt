/*
 * Runs one task posted to a view, chosen by kind; only kind 10 does work, putting a message label
 * on an ad container. The label is found by its tag: it is created and added on the first run, and
 * only its text is replaced on later runs.
 */
package app.common

import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import app.ads.core.AdContainerView

/**
 * A task posted to a view's queue, by [kind]. 10: DebugInterceptor's message on an ad container
 * ([target]), [value] being the text; the label is added once and then updated.
 */
class PostedAction(
    private val target: Any?,
    private val value: Any?,
    private val owner: Any?,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            10 -> {
                // Kind 10 needs an AdContainerView target and a String value; other types throw
                // ClassCastException.
                val container = target as AdContainerView
                val label = container.findViewWithTag<TextView>(DEBUG_LABEL_TAG)
                    ?: TextView(container.context).apply {
                        tag = DEBUG_LABEL_TAG
                        setTextColor(Color.WHITE)
                        setBackgroundColor(Color.argb(160, 0, 0, 0))
                        gravity = Gravity.CENTER
                        // The label spans the full width at its wrapped height, centred in the
                        // container.
                        container.addView(
                            this,
                            FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT,
                                Gravity.CENTER,
                            )
                        )
                    }
                label.text = value as String
            }
        }
    }

    private companion object {
        /**
         * This tag lets later runs find the label the first run added.
         */
        const val DEBUG_LABEL_TAG = "haki_debug_message"
    }
}
