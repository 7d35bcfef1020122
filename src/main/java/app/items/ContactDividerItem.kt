package app.items

/** The divider row between two contacts of a group. */
typealias ContactDividerItem = ContactDivider
