// Stand-in for Firebase in-app messaging's message type (Firebase is not served here): only the
// types that the app's in-app message models (inapp.model) name.
package com.google.firebase.inappmessaging.model

enum class MessageType { BANNER, CARD, MODAL }
