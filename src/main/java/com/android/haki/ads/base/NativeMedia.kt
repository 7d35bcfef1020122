/*
 * A MediaView for a native ad's media that tags itself and requires the haki_ad_native_media ID.
 * It installs a MediaHierarchyListener for child additions and removals. Only the two-argument XML
 * constructor exists, and refresh goes to refreshView.
 */
package com.android.haki.ads.base

import app.ads.pool.MediaHierarchyListener
import app.ads.widget.Refreshable
import app.util.refreshView

import android.content.Context
import android.util.AttributeSet

import com.google.android.gms.ads.nativead.MediaView
import com.norletor.privarix.R

class NativeMedia(context: Context, attrs: AttributeSet) : MediaView(context, attrs), Refreshable {
    init {
        tag = "NativeMedia"
        if (id != R.id.haki_ad_native_media) {
            throw IllegalArgumentException("NativeMedia must have ID: @id/haki_ad_native_media")
        }
        setOnHierarchyChangeListener(MediaHierarchyListener())
    }

    override fun refresh() {
        refreshView(this)
    }
}
