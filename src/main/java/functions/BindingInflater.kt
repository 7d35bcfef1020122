package functions

import android.view.LayoutInflater
import android.view.ViewGroup

/** Inflates a screen's layout and binds it: (inflater, parent, attachToParent) -> binding. */
typealias BindingInflater<VB> = (LayoutInflater, ViewGroup?, Boolean) -> VB
