package app.core

/** The context a Hilt-style fragment hands out (the finish screen's). */
typealias ComponentContextWrapper = components.ComponentContextWrapper
