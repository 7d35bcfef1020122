package base

import navigation.BackPressHandler

/** A screen that handles the back press itself (the base registers it with the activity). */
interface BindingCallbacks : BackPressHandler
