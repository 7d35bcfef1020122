/*
 * A CardView with no added behavior; HakiAdView styles any CardView that has the
 * haki_ad_native_card ID.
 */
package com.android.haki.ads.base

import android.content.Context
import android.util.AttributeSet

import androidx.cardview.widget.CardView

class NativeCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr)
