/*
 * Serializable record of a user's sign-in identity that keeps provider details as raw JSON;
 * identityId and the three timestamps may be absent.
 */
package identity

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class Identity(
    val id: String,
    val identityData: JsonObject,
    val identityId: String? = null,
    val lastSignInAt: String? = null,
    val updatedAt: String? = null,
    val createdAt: String? = null,
    val provider: String,
    val userId: String,
)
