package dots

/** The dots indicator (the stand-in in stubs/), under the base-class name its dot click listener uses. */
typealias DotsIndicatorBase = com.tbuonomo.viewpagerdotsindicator.DotsIndicator
