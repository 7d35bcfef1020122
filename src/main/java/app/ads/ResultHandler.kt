/*
 * Builds a per-adapter callback that logs each mediation adapter's state, description and latency.
 */
package app.ads

import com.google.android.gms.ads.initialization.AdapterStatus

/**
 * A null status throws at the non-null assertion before anything is logged.
 */
fun ResultHandler(adManager: FlashBlinkTask): (String, AdapterStatus?) -> Unit = { adapterClass, status ->
    adManager.log.d("Admob mediation adapter: ${adapterClass}, State: ${status!!.initializationState}, Description: ${status.description}, Latency: ${status.latency}")
}
