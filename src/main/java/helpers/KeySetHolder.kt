package helpers

/** The Remote Config keys one sync is limited to. */
class KeySetHolder(val keys: HashSet<String>)
