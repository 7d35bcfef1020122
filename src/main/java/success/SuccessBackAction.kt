package success

/** The success screen's back step, SuccessActionHandler(fragment, 3): pops the back stack. */
typealias SuccessBackAction = SuccessActionHandler
