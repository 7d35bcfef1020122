package app.ads

/** The parameters an event (and so its ad placement) is logged with. */
typealias PlacementBuilder = ads.placement.EventParams
