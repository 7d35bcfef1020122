package com.norletor.privarix

import backend.StandInBackend
import com.norletor.privarix.data.AppContainer
import common.AppContextHolder
import org.robolectric.RuntimeEnvironment

/** Points the app at one backend stand-in for the whole run: the app's client is created once, on first use. */
object TestBackend {
    private val backend by lazy { StandInBackend().start() }

    fun use() {
        AppContextHolder.context = RuntimeEnvironment.getApplication()
        AppContainer.backendUrl = backend.baseUrl
        AppContainer.backendKey = backend.apiKey
    }
}
