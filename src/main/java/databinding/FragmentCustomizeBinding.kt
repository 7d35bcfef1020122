package databinding

/** The customize screen's binding under the name the screen imports. */
typealias FragmentCustomizeBinding = com.norletor.privarix.databinding.FragmentCustomizeBinding
