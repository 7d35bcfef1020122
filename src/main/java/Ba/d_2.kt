package Ba

/**
 * The callback that ra.Q_2 hands to its copy (kind 28): it answers the original's lazily built
 * value, so the copy shares it.
 */
class d_2(val owner: Any, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = (owner as ra.Q_2).m.value
}
