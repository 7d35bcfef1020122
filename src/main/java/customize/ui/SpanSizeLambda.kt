package customize.ui

import com.airbnb.epoxy.EpoxyModel

/**
 * The span of a full-width grid row (section headers, carousels, inline ads, titles): the whole
 * span count, for every [kind] its callers pass.
 */
class SpanSizeLambda(val kind: Int) : EpoxyModel.SpanSizeOverrideCallback {
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount
}

/** The customize screen's full-width rows. */
typealias CustomizeSpanSizeOverride = SpanSizeLambda
