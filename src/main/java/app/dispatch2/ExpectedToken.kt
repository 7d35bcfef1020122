/*
 * Holds an expected string for parser messages. kind controls toString: 2 wraps the value as a
 * phase, 3 returns it bare, and any other kind uses the default.
 */
package app.dispatch2

import parsing.Expectation

class ExpectedToken(val value: String, val kind: Int) : Expectation {
    constructor() : this("internal:health-check-consumer-listener", 3)
    constructor(value: String) : this(value, 1)

    override fun describe(): String = buildString { append("expected '"); append(value); append('\'') }

    override fun toString(): String = when (kind) {
        2 -> "Phase('${value}')"
        3 -> value
        else -> super.toString()
    }
}
