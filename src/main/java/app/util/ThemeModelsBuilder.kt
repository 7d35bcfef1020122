package app.util

import com.airbnb.epoxy.EpoxyController
import success.EpoxyModelsBuilder

/**
 * The theme grids' model builders under one name, by [kind]: 28 is the search screen's results
 * ([LambdaDispatcher] 28: [fragment] the search screen, [themes] the results); the others are
 * [EpoxyModelsBuilder]'s overlays (5: a theme list fragment's header, themes and footer).
 */
class ThemeModelsBuilder(private val kind: Int, private val fragment: Any?, private val themes: Any?) : (EpoxyController) -> Unit {
    override fun invoke(controller: EpoxyController) {
        if (kind == 28) LambdaDispatcher(kind, fragment, themes).invoke(controller)
        else EpoxyModelsBuilder(kind, fragment, themes).invoke(controller)
    }
}
