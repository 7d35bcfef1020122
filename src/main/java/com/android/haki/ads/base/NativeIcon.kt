/*
 * An image view for a native ad's icon that tags itself. Construction throws
 * IllegalArgumentException unless the ID is haki_ad_native_icon. Refresh passes the view to
 * refreshView.
 */
package com.android.haki.ads.base

import app.ads.widget.Refreshable
import app.util.refreshView

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView
import com.norletor.privarix.R

class NativeIcon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), Refreshable {
    init {
        tag = "NativeIcon"
        if (id != R.id.haki_ad_native_icon) {
            throw IllegalArgumentException("NativeIcon must have ID: @id/haki_ad_native_icon")
        }
    }

    override fun refresh() {
        refreshView(this)
    }
}
