package app.options

/** The call-type sheet under the name its option click (ClickHandler 4) uses. */
typealias OptionPicker = app.brasatra.CallTypeBottomSheet
