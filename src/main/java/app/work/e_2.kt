package app.work

/** The network request a work constraint may carry (none on this API level). */
fun e_2(request: Any?): Any? = request
