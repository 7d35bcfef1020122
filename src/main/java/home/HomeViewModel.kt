package home

/** The home screen's view model: categories, tags and trending themes. */
typealias HomeViewModel = app.privarix.home.ThemeListViewModel
