package pager

/** The home pager's page callback (tab highlight), under the name the home screen uses. */
typealias CategoryPageCallback = privarix.pager.PagerCallbackDispatcher
