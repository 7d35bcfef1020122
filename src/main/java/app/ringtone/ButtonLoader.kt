/*
 * Fetches all rows of the "button" table, decodes them to buttons, stores the list through the DAO
 * holder and returns it. Any exception, including one from the insert, is printed and yields an
 * empty list.
 */
package app.ringtone

import com.norletor.privarix.data.model.Button
import com.norletor.privarix.data.model.ButtonDTO
import app.util.AppPreferences
import app.privarix.db.CallThemeDaoHolder
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.from

class ButtonLoader(
    private val client: SupabaseClient,
    private val store: CallThemeDaoHolder,
) {
    suspend fun fetchButtons(): List<Button> {
        return try {
                client.from("button")
                    .select().decodeList<ButtonDTO>().map { dto -> dto.toButton().let { button ->
                        val showPremium = dto.isPremium && dto.id !in AppPreferences.getUnlockedButtonIdsList()
                        // A premium button keeps isPremium true only while its id is absent from
                        // the unlocked ids in AppPreferences.
                        button.copy(isPremium = showPremium)
                    } }
                    .also { buttons -> store.insertButtons(buttons) }
            } catch (e: Exception) {
                e.printStackTrace()
                emptyList()
            }
    }
}
