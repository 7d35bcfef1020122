package app.models

/** The theme grids' model builders, under the name My Theme imports. */
typealias ThemeModelsBuilder = app.util.ThemeModelsBuilder
