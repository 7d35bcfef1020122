package app.privarix.seeall

/** Full-width rows (inline ads) of the button grid. */
typealias ButtonSpanSizeLambda = customize.ui.SpanSizeLambda
