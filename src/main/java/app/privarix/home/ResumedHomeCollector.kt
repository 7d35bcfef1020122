package app.privarix.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Runs the home state collection only while the fragment is resumed, using the
 * [repeatOnLifecycle] API from the Jetpack Lifecycle library.
 */
suspend fun resumedHomeCollector(fragment: HomeTabFragment){
 fragment.run {
     // Collection is cancelled when the fragment leaves RESUMED and starts again from scratch on
     // the next resume.
     repeatOnLifecycle(Lifecycle.State.RESUMED){
         homeStateCollector(fragment)
     }
 }

}
