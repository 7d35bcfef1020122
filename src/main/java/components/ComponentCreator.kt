package components

import com.google.firebase.components.ComponentContainer

/** Builds a component from the container's other components. */
fun interface ComponentCreator {
    fun registerComponents(container: ComponentContainer): Any?
}
