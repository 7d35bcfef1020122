package Rb

/**
 * A configuration built from the flags of [config] (app.sync2.ResultFactory).
 */
class s_2(@JvmField val config: r_2)
