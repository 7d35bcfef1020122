package app.keys

/**
 * The key half of app.annotations.KeyValuePair.
 */
interface Key
