package app.di

/** A callback that does nothing: the stand-in a recreated screen gets for its lost callback. */
class AppConstants(val kind: Int) : () -> Any? {
    override fun invoke(): Any? = Unit
}
