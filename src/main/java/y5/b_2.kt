package y5

import java.util.concurrent.Executor

/** The database's run loop: [a] runs its tasks. */
class b_2(@JvmField val a: Executor)
