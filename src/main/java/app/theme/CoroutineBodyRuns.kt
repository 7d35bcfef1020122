package app.theme

/** Runs the collector's body for one emitted [value]. */
@Suppress("UNCHECKED_CAST")
internal suspend fun CategoryListCollector.run(value: Any?) {
    (this as suspend (Any?) -> Any?).invoke(value)
}

/** Runs the load starter's body in [value], the resumed scope. */
@Suppress("UNCHECKED_CAST")
internal suspend fun MyThemeLoadCollector.run(value: Any?) {
    (this as suspend (Any?) -> Any?).invoke(value)
}

/** Runs the category load starter's body in [value], the resumed scope. */
@Suppress("UNCHECKED_CAST")
internal suspend fun CategoryClickHandler.run(value: Any?) {
    (this as suspend (Any?) -> Any?).invoke(value)
}
