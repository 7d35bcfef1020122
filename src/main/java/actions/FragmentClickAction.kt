package actions

/** The screens' click actions by kind (kind 16: My Theme's category header). */
typealias FragmentClickAction = app.dialer.ActionInvoker
