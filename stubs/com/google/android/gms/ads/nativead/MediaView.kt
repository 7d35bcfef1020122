// Stand-in for Google Mobile Ads' native media view (the SDK is not available here): an empty frame.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class MediaView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
