package app.brasatra

/** Whom an applied theme is for: the contacts the user picks, or every call. */
enum class RecipientType { CONTACT, EVERYONE }
