package calltest

/** The test call's view model: the simulated call (with the theme shown, callTheme). */
typealias CallTestViewModel = app.privarix.call.CallViewModel
