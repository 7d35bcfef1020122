package app.inflater

import android.view.LayoutInflater
import android.view.ViewGroup

/** A view binding's inflate function: inflater, parent, attach to parent. */
typealias BindingInflater<T> = (LayoutInflater, ViewGroup?, Boolean) -> T
