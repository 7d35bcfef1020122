package app.binding

/** The crop screen's binding, under the name the click switchboard (ClickDispatcher 21) uses. */
typealias CropBinding = com.norletor.privarix.databinding.FragmentCropImageBinding
