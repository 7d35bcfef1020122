package app.rows

/** A row whose click (ClickDispatcher 22) runs [onClick]. */
class ActionRowItem(val onClick: () -> Unit)
