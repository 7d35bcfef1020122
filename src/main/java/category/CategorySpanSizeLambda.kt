package category

/** Full-width rows (inline ads) of the category grids. */
typealias CategorySpanSizeLambda = customize.ui.SpanSizeLambda
