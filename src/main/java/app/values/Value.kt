package app.values

/**
 * The value half of app.annotations.KeyValuePair.
 */
interface Value
