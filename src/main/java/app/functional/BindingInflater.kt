package app.functional

/** The in-call screen's name for the view-binding inflater type. */
typealias BindingInflater<VB> = functions.BindingInflater<VB>
