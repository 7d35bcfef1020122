package app.filter

/** The theme list's sort popup and its sort choice under the names its click (ClickHandler's last kind) uses. */
typealias FilterPopup = app.themes.SortMenuPopup

typealias FilterType = viewmodels.ThemeSortMode
