package app.argument

import args.ArgumentDelegate

/**
 * The fragment-argument delegate ([ArgumentDelegate]) under the name AddContactFragment reads it
 * by: a value of [type] stored under [key], or [defaultValue] when there is none.
 */
fun <T : Any> ArgumentProperty(key: String, defaultValue: T?, type: Class<T>): ArgumentDelegate<T?> =
    ArgumentDelegate(key, defaultValue, type)
