// Stand-in for Firebase's component container (Firebase is not served here): only the type is
// named, nothing is looked up through it.
package com.google.firebase.components

interface ComponentContainer
