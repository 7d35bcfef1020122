// Stand-in for Firebase in-app messaging display's registrar (Firebase is not served here): it
// builds no display component.
package com.google.firebase.inappmessaging.display

import com.google.firebase.components.ComponentContainer

class FirebaseInAppMessagingDisplayRegistrar {
    companion object {
        @JvmStatic
        fun a(registrar: FirebaseInAppMessagingDisplayRegistrar, container: ComponentContainer): Any? = null
    }
}
