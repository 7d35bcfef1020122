/*
 * A text view for a native ad's attribution label. It tags itself, supplies a default background
 * when the layout gives none, and replaces any XML text with "Ad". Refresh passes the view to
 * refreshView.
 */
package com.android.haki.ads.base

import app.ads.widget.Refreshable
import app.util.refreshView

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView
import com.norletor.privarix.R

class NativeAttribution @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), Refreshable {
    init {
        tag = "NativeAttribution"
        // Any other ID makes construction throw, so layouts must use exactly this one.
        if (id != R.id.haki_ad_native_attribution) {
            throw IllegalArgumentException("NativeAttribution must have ID: @id/haki_ad_native_attribution")
        }

        if (background == null) {
            // Default attribution tag background
            setBackgroundResource(2131231161)
        }

        text = "Ad"
    }

    override fun refresh() {
        refreshView(this)
    }
}
