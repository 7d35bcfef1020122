package l6

/** The smallest type for a rate limit's key holder (library leftover). */
class b_2(@JvmField val a: String)
