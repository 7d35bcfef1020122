/*
 * Describes a call-screen theme as background, accept/reject button and avatar URLs, serializable
 * by both kotlinx.serialization and Java serialization. The companion factories build it from a
 * Theme, filling missing buttons with acceptDefault and rejectDefault, and toTheme converts back.
 * The save-file getters map each URL's last path segment to a file in folderPath, which creates
 * that directory on every access, so download and lookup code agree on local file names.
 */
package com.norletor.privarix.data.model

import ads.placement.EventParams
import android.content.ContentResolver
import android.net.Uri
import common.AppContextHolder
import kotlinx.serialization.Serializable
import java.io.File
import kotlin.math.abs
import kotlin.random.Random

@Serializable
data class CallTheme(
    val id: Long,
    val updatedAt: Long = -1,
    val themeUrl: String,
    val thumbnailUrl: String? = null,
    val acceptButtonUrl: String,
    val rejectButtonUrl: String,
    val buttonId: Long,
    val tag: String = "",
    val avatarUrl: String,
    val category: Category? = null,
    val contactList: List<Int> = emptyList()
) : java.io.Serializable {

    /**
     * Positive ids only; locally created themes have negative ids. As in Theme.track, ".mp4" is
     * tagged "live" and anything else "4k".
     */
    fun track(isPremium: Boolean = false): EventParams.() -> Unit = {
        if (id > 0) putString("custom_value_01", id.toString())
        putString("custom_value_02", themeUrl)
        if (category != null) bundle.putLong("custom_value_03", category.id)
        if (themeUrl.endsWith(".mp4")) putString("custom_value_05", "live") else putString("custom_value_05", "4k")
        putString("custom_value_06", if (isPremium) "premium" else "normal")
        if (tag.isNotEmpty()) putString("custom_value_07", tag)
        if (buttonId != -1L) bundle.putLong("custom_value_08", buttonId)
    }

    /**
     * Names the file by the URL's last segment, prefixed once: "x/a.mp4" gives "background_a.mp4",
     * while "background_a.mp4" is kept as is.
     */
    val backgroundSaveFile get() = File(folderPath, themeUrl.substringAfterLast("/").let { if (!it.startsWith("background_")) "background_$it" else it })
    /**
     * Button files keep their bare name; a default such as "answer_default.json" has no slash, so
     * the whole string is used.
     */
    val acceptButtonSaveFile get() = File(folderPath, acceptButtonUrl.substringAfterLast("/"))
    val rejectButtonSaveFile get() = File(folderPath, rejectButtonUrl.substringAfterLast("/"))
    val avatarSaveFile get() = File(folderPath, avatarUrl.substringAfterLast("/").let { if (!it.startsWith("avatar_")) "avatar_$it" else it })
    val isLiveTheme get() = themeUrl.endsWith(".mp4") || themeUrl.endsWith(".mov")
    /**
     * Button and avatar get id -1, so buttonId is lost; tag, category and contactList are not
     * passed, and updatedAt travels as its decimal string.
     */
    fun toTheme(): Theme {
        return Theme(
            id,
            themeUrl,
            updatedAt.toString(),
            thumbnailUrl,
            false,
            button = Button(-1, acceptButtonUrl, rejectButtonUrl),
            avatar = Avatar(-1, avatarUrl)
        )
    }

    companion object {
        /**
         * An explicit button or avatar wins over the theme's own; with no theme at all the
         * background is a bundled resource, buttons fall back to the defaults and the avatar URL
         * is empty.
         */
        fun createNewTheme(theme: Theme? = null, button: Button? = null, avatar: Avatar? = null): CallTheme {
            return CallTheme(
                // Locally created themes always get a negative id
                id = -abs(theme?.id ?: Random.nextLong()),
                themeUrl = theme?.url ?: AppContextHolder.context.resources.let { res ->
                    val defaultTheme = 2131230956
                    Uri.Builder()
                        .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                        .authority(res.getResourcePackageName(defaultTheme))
                        .appendPath(res.getResourceTypeName(defaultTheme))
                        .appendPath(res.getResourceEntryName(defaultTheme))
                        .build().toString()
                },
                thumbnailUrl = theme?.thumbnailUrl,
                acceptButtonUrl = (button ?: theme?.button)?.acceptUrl ?: acceptDefault(),
                rejectButtonUrl = (button ?: theme?.button)?.rejectUrl ?: rejectDefault(),
                buttonId = (button ?: theme?.button)?.id ?: -1,
                tag = theme?.tag ?: "",
                avatarUrl = (avatar ?: theme?.avatar)?.url ?: "",
                category = theme?.category
            )
        }


        /**
         * Unlike createNewTheme, this needs a theme and keeps the sign of its id; updatedAt stays
         * -1 and contactList stays empty.
         */
        fun fromTheme(theme: Theme): CallTheme {
            return CallTheme(
                id = theme.id,
                themeUrl = theme.url,
                thumbnailUrl = theme.thumbnailUrl,
                acceptButtonUrl = theme.button?.acceptUrl ?: acceptDefault(),
                rejectButtonUrl = theme.button?.rejectUrl ?: rejectDefault(),
                buttonId = theme.button?.id ?: -1,
                tag = theme.tag,
                category = theme.category,
                avatarUrl = theme.avatar?.url ?: ""
            )
        }
    }
    /**
     * Each read builds the File and creates the directory if missing; the mkdirs result is not
     * checked.
     */
    val folderPath: File
        get() {

            val privaRixCache = File(AppContextHolder.context.filesDir, "file")
            if (!privaRixCache.exists()) privaRixCache.mkdirs()
            return privaRixCache
        }
}
