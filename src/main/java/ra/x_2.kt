package ra

/**
 * A module capability holding its package fragments, built once on first use ([f]).
 */
class x_2(fragments: () -> List<Any>) {
    val f: Lazy<List<Any>> = lazy(fragments)
}
