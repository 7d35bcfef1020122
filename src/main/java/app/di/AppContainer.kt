package app.di

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.debug.Analytics
import app.debug.DebugLogger
import app.ringtone.AvatarRepository
import app.ringtone.ButtonLoader
import app.ringtone.FileDownloader
import app.ringtone.RingtoneRepository
import app.ringtone.ThemeLoader
import app.ringtone.ThemeRepositoryImpl
import app.repository.CallRepository
import app.service.CallUiStore
import app.service.VibrationHelper
import com.norletor.privarix.data.local.AppDatabase
import common.AppContextHolder
import converters.GsonConverters
import com.norletor.privarix.data.AppContainer as DataContainer

/**
 * The app's container (what Hilt generated in the original build): the singletons the screens
 * share, each created once on first use, and the factory that builds every ViewModel with its
 * constructor arguments taken from them. The database, backend client and repositories come from
 * the data area's container.
 */
object AppContainer {
    val ringtoneRepository by lazy { RingtoneRepository(AppContextHolder.context, DataContainer.client) }

    /** The instance handed to a constructor parameter of [type]. */
    fun provide(type: Class<*>): Any = when (type) {
        Context::class.java -> AppContextHolder.context
        ThemeLoader::class.java, ThemeRepositoryImpl::class.java -> DataContainer.themeLoader
        ButtonLoader::class.java -> DataContainer.buttonLoader
        AvatarRepository::class.java -> DataContainer.avatarRepository
        GsonConverters::class.java -> DataContainer.categories
        FileDownloader::class.java -> DataContainer.fileDownloader
        RingtoneRepository::class.java -> ringtoneRepository
        AppDatabase::class.java -> DataContainer.database
        Analytics::class.java -> DataContainer.collections
        DebugLogger::class.java -> DataContainer.tags
        CallRepository::class.java -> DataContainer.callRepository
        CallUiStore::class.java -> DataContainer.callUiStore
        VibrationHelper::class.java -> VibrationHelper(AppContextHolder.context)
        else -> throw IllegalArgumentException("AppContainer provides no ${type.name}")
    }

    /** Builds a ViewModel through its public constructor, each argument from [provide]. */
    @JvmStatic
    val viewModelFactory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val constructor = modelClass.constructors.maxByOrNull { it.parameterCount }
                ?: throw IllegalArgumentException("${modelClass.name} has no public constructor")
            val arguments = constructor.parameterTypes.map { provide(it) }.toTypedArray()
            return modelClass.cast(constructor.newInstance(*arguments))
        }
    }
}
