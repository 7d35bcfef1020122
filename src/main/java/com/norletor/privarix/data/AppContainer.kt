package com.norletor.privarix.data

import androidx.room.Room
import app.debug.Analytics
import app.debug.DebugLogger
import app.repository.CallRepository
import app.ringtone.AvatarRepository
import app.ringtone.ButtonLoader
import app.ringtone.FileDownloader
import app.ringtone.ThemeLoader
import app.service.CallUiStore
import com.norletor.privarix.data.local.AppDatabase
import common.AppContextHolder
import converters.GsonConverters
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.createSupabaseClient
import io.github.jan.supabase.postgrest.Postgrest

/**
 * The app's data singletons, each created once on first use: the backend client, the local
 * database and the repositories built on them.
 */
object AppContainer {
    /**
     * The theme backend's address and key. Set them before the first use of [client]; tests and
     * the start point them at the stand-in in stubs/backend on this machine.
     */
    @JvmStatic var backendUrl: String = "http://localhost:54321"
    @JvmStatic var backendKey: String = "stand-in-anon-key"

    val client: SupabaseClient by lazy {
        createSupabaseClient(backendUrl, backendKey) { install(Postgrest) }
    }

    val database: AppDatabase by lazy {
        Room.databaseBuilder(AppContextHolder.context, AppDatabase::class.java, "privarix.db").build()
    }

    val dao get() = database.dao()!!

    val categories by lazy { GsonConverters(client) }

    val avatarRepository by lazy { AvatarRepository(client, dao) }

    val buttonLoader by lazy { ButtonLoader(client, dao) }

    val themeLoader by lazy { ThemeLoader(client, buttonLoader, avatarRepository) }

    val fileDownloader by lazy { FileDownloader() }

    val callRepository by lazy { CallRepository(AppContextHolder.context) }

    val callUiStore by lazy { CallUiStore(dao) }

    val collections by lazy { Analytics(client) }

    val tags by lazy { DebugLogger(client) }
}
