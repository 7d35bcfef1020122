package app.themes

/** A screen that shows a list of themes as cards (CallbackLambda 15 builds one card each). */
interface ThemeListHolder {
    val themes: List<*>
}
