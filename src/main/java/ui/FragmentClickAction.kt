package ui

/** The screens' click actions by kind (kind 14: the home search box). */
typealias FragmentClickAction = app.dialer.ActionInvoker
