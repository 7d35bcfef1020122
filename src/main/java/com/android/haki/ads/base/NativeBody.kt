/*
 * A text view for a native ad's body text that tags itself. Construction throws
 * IllegalArgumentException unless the ID is haki_ad_native_body. Refresh passes the view to
 * refreshView.
 */
package com.android.haki.ads.base

import app.ads.widget.Refreshable
import app.util.refreshView

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView
import com.norletor.privarix.R

class NativeBody @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), Refreshable {
    init {
        tag = "NativeBody"
        if (id != R.id.haki_ad_native_body) {
            throw IllegalArgumentException("NativeBody must have ID: @id/haki_ad_native_body")
        }
    }

    override fun refresh() {
        refreshView(this)
    }
}
