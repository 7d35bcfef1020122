package app.contacts

/** The header row of a first-letter group in the contact list. */
typealias ContactHeaderItem = ContactFirstLetterGroup
