package app.ringtone

import app.privarix.db.CallThemeListInsert
import app.privarix.db.Lazy
import app.privarix.rest.RestRequestExecutor
import app.executor.RoomDatabase
import app.executor.RoomExecutor
import app.remote.client.RestClient
import app.remote.headers.RequestHeaders
import app.remote.http.HeaderBuilder
import app.remote.plugin.RestParams
import app.remote.plugin.RestPluginImpl
import app.remote.tables.AppContextHolder
import com.norletor.privarix.data.model.Avatar
import com.norletor.privarix.data.model.AvatarDTO
import java.io.Serializable
import kotlin.reflect.typeOf

class AvatarRepository(
    private val database: RestClient,
    private val api: Lazy,
) : NetworkConnected {

    /**
     * On success the list starts with one empty avatar, followed by the fetched ones. Any
     * exception, including a failed decode or insert, yields an empty list.
     */
    suspend fun fetchAvatars(): Serializable {
        return try {
            val empty: Collection<Avatar> = listOf(Avatar.Companion.emptyAvatar())

            val query = AppContextHolder.from(database, "avatar")
            val plugin = query.plugin as RestPluginImpl

            val map = linkedMapOf<String, Any?>(
                "select" to listOf("*")
            )

            val queryParams = Lazy(
                RestParams.of(map),
                query.schema,
                RequestHeaders(HeaderBuilder())
            )
            val response = RestRequestExecutor.execute(
                plugin,
                query.table,
                queryParams
            )
            // The raw response is decoded as a list of AvatarDTO and then mapped to Avatar.
            @Suppress("UNCHECKED_CAST")
            val result = ((response.plugin as RestPluginImpl).serializer
                .decode(typeOf<List<AvatarDTO>>(), response.data) as List<AvatarDTO>)
                .map { it.toAvatar() }

            // Stores the fetched avatars locally before returning them
            RoomExecutor.execute(api.db as RoomDatabase, CallThemeListInsert(api, result, 1))
            (empty + result) as Serializable
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList<Avatar>() as Serializable
        }
    }
}
