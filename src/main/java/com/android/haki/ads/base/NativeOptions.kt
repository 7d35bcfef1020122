/*
 * A FrameLayout that only adds Refreshable support, handing refresh to refreshView; it checks no
 * ID and sets no tag.
 */
package com.android.haki.ads.base

import app.ads.widget.Refreshable
import app.util.refreshView

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class NativeOptions(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0), Refreshable {
    override fun refresh() {
        refreshView(this)
    }
}
