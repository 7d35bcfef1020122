/*
 * A title text view that only adds Refreshable support, handing refresh to refreshView; it checks
 * no ID and sets no tag.
 */
package com.android.haki.ads.base

import app.ads.widget.Refreshable
import app.util.refreshView

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class NativeTitle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), Refreshable {
    override fun refresh() {
        refreshView(this)
    }
}
