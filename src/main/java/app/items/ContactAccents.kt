package app.items

/** Background colours of the contacts' avatars; a contact's id picks one, so it keeps its colour. */
internal val ACCENTS = intArrayOf(
    0xFFE57373.toInt(),
    0xFF64B5F6.toInt(),
    0xFF81C784.toInt(),
    0xFFFFB74D.toInt(),
    0xFFBA68C8.toInt(),
)
