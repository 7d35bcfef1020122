/*
 * Holds one pager page's theme; null marks the closing last page.
 */
package app.brasatra

import com.norletor.privarix.data.model.CallTheme

data class ThemeItem(val theme: CallTheme?)
