package app.epoxy

/** The native ad card's colours ([AdConfig]), under the name the list builders use. */
typealias NativeAdStyle = AdConfig
