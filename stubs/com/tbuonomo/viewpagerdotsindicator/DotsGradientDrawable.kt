// Stand-in for the dots indicator library (not served): the round dot background whose colour
// the indicator sets.
package com.tbuonomo.viewpagerdotsindicator

import android.graphics.drawable.GradientDrawable

class DotsGradientDrawable : GradientDrawable() {
    var currentColor: Int = 0
        private set

    override fun setColor(argb: Int) {
        super.setColor(argb)
        currentColor = argb
    }
}
