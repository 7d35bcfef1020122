package app.ads

import adfactory.AdFactory
import app.logging.TagLogger

class AdManager {
    val log by TagLogger("HakiAdManager")
    /**
     * These are lateinit. Reading one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appOpenManager: AppOpenManager

    /** ad manager */
    lateinit var adManager: FlashBlinkTask

    /** ad provider to create ad objects */
    lateinit var adProvider: AdFactory

    /**
     * Control AdsSdk enable state, default is true
     */
    var enabled = true
}
