// Stand-in for Firebase in-app messaging's registrar (Firebase is not served here): it builds no
// in-app messaging component, so there is none to show messages.
package com.google.firebase.inappmessaging

import com.google.firebase.components.ComponentContainer

class FirebaseInAppMessagingRegistrar {
    companion object {
        @JvmStatic
        fun a(registrar: FirebaseInAppMessagingRegistrar, container: ComponentContainer): Any? = null
    }
}
