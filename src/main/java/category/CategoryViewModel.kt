package category

/** The category pager's view model. */
typealias CategoryViewModel = app.theme.category.ThemeCategoryState
