package app.ringtone

import java.io.Serializable

/** A backend table that ThemeLoader fetches into the local store before each theme query. */
interface ThemeDataSource {
    suspend fun fetchAll(): Serializable
}
