package com.norletor.privarix.databinding

/** The add-contact form's binding (first/last name, phone, title). */
typealias AddContactFragmentBinding = app.binding.FormBinding
