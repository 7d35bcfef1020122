package base

import navigation.BackPressHandler

/** A screen of epoxy pages that handles the back press itself. */
interface EpoxyPageHost : BackPressHandler
