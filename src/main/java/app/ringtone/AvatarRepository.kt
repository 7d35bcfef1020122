package app.ringtone

import app.privarix.db.CallThemeDaoHolder
import com.norletor.privarix.data.model.Avatar
import com.norletor.privarix.data.model.AvatarDTO
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.from
import java.io.Serializable

class AvatarRepository(
    private val database: SupabaseClient,
    private val api: CallThemeDaoHolder,
) : ThemeDataSource {

    /**
     * On success the list starts with one empty avatar, followed by the fetched ones. Any
     * exception, including a failed decode or insert, yields an empty list.
     */
    override suspend fun fetchAll(): Serializable {
        return try {
            val empty: Collection<Avatar> = listOf(Avatar.Companion.emptyAvatar())

            // The response is decoded as a list of AvatarDTO and then mapped to Avatar.
            val result = database.from("avatar").select().decodeList<AvatarDTO>()
                .map { it.toAvatar() }

            // Stores the fetched avatars locally before returning them
            api.insertAvatars(result)
            (empty + result) as Serializable
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList<Avatar>() as Serializable
        }
    }
}
