package app.epoxy

/** The in-call screen's name for a fragment that handles Back itself (BaseFragment registers it). */
typealias BackPressable = navigation.BackPressHandler
