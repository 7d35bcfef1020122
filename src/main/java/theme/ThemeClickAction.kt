package theme

/** The My Theme screen's theme taps and header action. */
typealias ThemeClickAction = app.theme.MyThemeActions
