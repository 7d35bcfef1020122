package app.ads.interceptor

import app.brasatra.RecipientType
import app.filter.FilterPopup
import app.options.OptionPicker
import kotlinx.coroutines.flow.MutableStateFlow

/*
 * The members of its click targets in the forms ClickHandler calls them: the option sheet's
 * selection (kind 4) and the sort popup's choice callback (the last kind).
 */

internal val OptionPicker.selection: MutableStateFlow<RecipientType> get() = selectedTypeState

/** Selects [value], which must be a [RecipientType]. */
internal fun MutableStateFlow<RecipientType>.setValue(value: Any?) {
    this.value = value as RecipientType
}

internal val FilterPopup.onSelected: (Any?) -> Unit get() = sortCallback
