package customize.ui

import com.airbnb.epoxy.EpoxyController
import com.norletor.privarix.presentation.fragment.customize.CustomizeFragment

/**
 * One section of the customize screen as LambdaDispatcher 12 numbers them (0 buttons, 1 avatars,
 * 2 backgrounds), built by [CustomizeModelsBuilder], which numbers them 0 avatars, 1 buttons.
 */
class CustomizeSectionLambda(
    val fragment: CustomizeFragment,
    val controller: EpoxyController,
    val kind: Int
) : (List<*>) -> Unit {
    override fun invoke(items: List<*>) {
        val section = when (kind) {
            0 -> 1
            1 -> 0
            else -> 2
        }
        CustomizeModelsBuilder(fragment, controller, section)(items)
    }
}
