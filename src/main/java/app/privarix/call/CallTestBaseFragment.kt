package app.privarix.call

/** The test call's screen is the in-call screen driven by a simulated call. */
typealias CallTestBaseFragment = com.norletor.privarix.presentation.fragment.call.InCallFragment
