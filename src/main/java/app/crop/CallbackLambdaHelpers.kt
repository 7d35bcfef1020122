/*
 * Adds a theme's tracking parameters to events, plus a shorthand for putting string parameters.
 */
package app.crop

import ads.placement.EventParams
import com.norletor.privarix.data.model.Theme

/** Adds [theme]'s analytics parameters to [params]. */
fun Theme.Companion.applyPlacement(theme: Theme, params: EventParams) = theme.track().invoke(params)

internal fun EventParams.put(key: String, value: String) = putString(key, value)
