/*
 * Property delegate that builds one PreferencesStore per delegate instance. It wraps a
 * BackingStore made from a file producer, the migrations, a corruption handler and the coroutine
 * scope. The first getValue call runs produceMigrations on the application context and caches the
 * store, and later calls return the cached instance.
 */
package datastore

import android.content.Context
import defaults.DefaultCorruptionHandler
import handlers.FileCorruptionHandler
import kotlinx.coroutines.CoroutineScope
import lambdas.FileProducer
import prefstore.PreferencesStore
import producers.WrappedFileProducer
import store.BackingStore
import store.MigrationInitializer
import kotlin.reflect.KProperty

internal class DataStoreDelegate(
  val dataStoreName: String,
  val corruptionHandler: FileCorruptionHandler?,
  val produceMigrations: (Context) -> List<Any>,
  val scope: CoroutineScope
) {

  /**
   * Volatile so that the unlocked first read in getValue sees a store written by another thread
   * under the lock.
   */
  @Volatile
  var cachedStore: PreferencesStore? = null
  val lock = Any()

  // Double-checked locking so the store is created only once.
  operator fun getValue(thisRef: Context, property: KProperty<*>): PreferencesStore {
    return cachedStore ?: synchronized(lock) {
      if (cachedStore == null) {
        cachedStore = thisRef.applicationContext.let { applicationContext ->
          val migrations = produceMigrations(applicationContext)
          PreferencesStore(
              BackingStore(
                  WrappedFileProducer(2, FileProducer(7, applicationContext, this)),
                  listOf(MigrationInitializer(migrations, null)),
                  corruptionHandler ?: DefaultCorruptionHandler(),
                  scope
              )
          )
        }
      }
      // Not null here, because the branch above assigns it while the lock is held.
      cachedStore!!
    }
  }
}
