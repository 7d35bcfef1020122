/*
 * Decodes one backend JSON row into ThemeDTO and checks, field by field, the Theme that toTheme()
 * builds from it.
 */
package com.norletor.privarix.data.model

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class ThemeDTOTest {
    @Test
    fun backendRowMapsToTheme() {
        val row = """{"id":4,"primaryUrl":"u.mp4","createdAt":"2024","tags":"neon","isPremium":true,"isTrending":false,
            "categories":{"id":2,"name":"Neon","thumbnailUrl2":"t2","thumbnailUrl3":"t3","suggestionIds":[1]},
            "button":{"id":9,"primaryUrl":"a.json","secondaryUrl":"r.json","isPremium":false},"avatar":null}"""
        // ignoreUnknownKeys lets decoding skip any row key that ThemeDTO does not declare, instead
        // of throwing.
        val theme = Json { ignoreUnknownKeys = true }.decodeFromString<ThemeDTO>(row).toTheme()

        assertEquals(
            Theme(4, "u.mp4", "2024", "", true, Category(2, "Neon", "t2", "t3", listOf(1L)), Button(9, "a.json", "r.json"), null, "neon"),
            theme
        )
    }
}
