package app.items

/** Background colours of the contact avatars; a contact picks one by its id. */
val ACCENTS = intArrayOf(
    0xFFE57373.toInt(), 0xFF64B5F6.toInt(), 0xFF81C784.toInt(), 0xFFFFB74D.toInt(), 0xFFBA68C8.toInt()
)
