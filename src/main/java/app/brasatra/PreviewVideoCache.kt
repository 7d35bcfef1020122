/*
 * Builds cache-backed data source factories for preview videos, all sharing one SimpleCache that
 * is created on first use.
 */
package app.brasatra

import android.content.Context
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import java.io.File

/** The preview videos' disk cache (one per process, as SimpleCache requires), 100 MB, least recently used out. */
object PreviewVideoCache {
    private var cache: SimpleCache? = null

    @Synchronized
    fun dataSourceFactory(context: Context): CacheDataSource.Factory {
        val appContext = context.applicationContext
        val simpleCache = cache ?: SimpleCache(
            File(appContext.cacheDir, "preview_video"),
            LeastRecentlyUsedCacheEvictor(100L * 1024 * 1024),
            StandaloneDatabaseProvider(appContext),
        ).also { cache = it }
        // Each call returns a new factory on the shared cache, and reads that miss the cache go to
        // DefaultDataSource.
        return CacheDataSource.Factory()
            .setCache(simpleCache)
            .setUpstreamDataSourceFactory(DefaultDataSource.Factory(appContext))
    }
}
