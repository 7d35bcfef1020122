package app.callbacks

/*
 * The smallest types for the in-app-messaging rate-limit store that MultiActionCallback's
 * apply/run branches update (a library leftover): a counter per limit, the limits by key, the
 * client holding the cached limits, and the copy-on-write builder they are rebuilt with.
 */

/** Builds a changed copy of [b]: [i] prepares the copy, [g] returns it. */
class MessageBuilder<T>(@JvmField var b: T) {
    fun i() {}

    fun g(): T = b
}

/** A rate-limit counter: how many times the limited thing happened. */
class G_2(private var value: Long = 0L) {
    fun D(): Long = value

    companion object {
        @JvmStatic
        fun F(counter: G_2): MessageBuilder<G_2> = MessageBuilder(G_2(counter.value))

        @JvmStatic
        fun z(counter: G_2) {
            counter.value = 0L
        }

        @JvmStatic
        fun y(counter: G_2, value: Long) {
            counter.value = value
        }
    }
}

/** The rate limits: a counter per limit key. */
class J_2(private val limits: MutableMap<String, G_2> = LinkedHashMap()) {
    companion object {
        @JvmStatic
        fun B(rateLimits: J_2): MessageBuilder<J_2> = MessageBuilder(J_2(LinkedHashMap(rateLimits.limits)))

        @JvmStatic
        fun y(rateLimits: J_2): MutableMap<String, G_2> = rateLimits.limits
    }
}

/** The rate-limit client: [c] holds the cached limits. */
class N_2 {
    @JvmField
    var c: Any? = null
}
