/*
 * Reads the io.ktor.internal.disable.sfg property once; only "true" sets the flag.
 */
package app.coroutines.internal

public object SfgSettings {
    public val isSfgDisabled: Boolean =
        System.getProperty("io.ktor.internal.disable.sfg") == "true"
}
