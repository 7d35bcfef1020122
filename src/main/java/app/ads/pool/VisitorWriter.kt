package app.ads.pool

/**
 * The writer that MultiActionLambda 0 installs on a load's [visitor]: the load's session is
 * recorded on [slot] (its outcome, retries and the pool's failure streak).
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ContactWriter(visitor: AdVisitor, slot: AdSlot, pool: AdPool, request: AdRequest) =
    app.ringtone.ContactWriter(slot, slot, pool, request)
