package app.actions

/** The fragment actions (kind 10: the in-call keypad sheet) live in ActionInvoker. */
typealias FragmentActionDispatcher = app.dialer.ActionInvoker
