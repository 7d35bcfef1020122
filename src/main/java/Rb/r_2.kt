package Rb

/**
 * The flags that app.sync2.ConfigAction sets before a configuration is built.
 */
class r_2 {
    @JvmField var f = false
    @JvmField var h = false
    @JvmField var i = false
}
