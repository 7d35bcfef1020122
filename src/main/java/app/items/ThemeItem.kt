package app.items

/** A theme's card in a list: the theme, whether it is shown as a background, and its click callback. */
typealias ThemeItem = CallBackgroundItem
