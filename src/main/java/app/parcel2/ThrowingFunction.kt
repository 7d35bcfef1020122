package app.parcel2

/**
 * Function that never accepts its argument and always throws.
 */
object ThrowingFunction : (Any?) -> Nothing {

    /**
     * Always throws NullPointerException; the Nothing return type lets it be used where any result
     * type is expected.
     */
    override fun invoke(value: Any?): Nothing = throw NullPointerException("it")
}
