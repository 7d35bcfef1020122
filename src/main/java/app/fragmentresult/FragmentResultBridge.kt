package app.fragmentresult

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener

/** Fragment results by key (androidx.fragment's setFragmentResultListener). */
object FragmentResultBridge {
    /** [listener] gets the result that another screen sets under [requestKey] for [fragment]. */
    @JvmStatic
    fun setResultListener(fragment: Fragment, requestKey: String, listener: (String, Bundle) -> Unit) =
        fragment.setFragmentResultListener(requestKey, listener)

    /** The same registration under the name the customize screen calls it by. */
    @JvmStatic
    fun listen(fragment: Fragment, requestKey: String, listener: (String, Bundle) -> Unit) =
        setResultListener(fragment, requestKey, listener)
}
