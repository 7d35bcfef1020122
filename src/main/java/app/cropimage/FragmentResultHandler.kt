/*
 * Receives a fragment result and passes its string value to `onDone`. Kind 0 listens for
 * `KEY_CROP`, and any other kind for `KEY_IMAGE_PICKER`. After one delivery, the listener for that
 * key is cleared on the given fragment.
 */
package app.cropimage

import android.os.Bundle
import app.epoxy.BaseFragment
import androidx.fragment.app.clearFragmentResultListener

class FragmentResultHandler(
    private val onDone: (String) -> Unit,
    private val navController: BaseFragment<*>,
    private val kind: Int
) : (String, Bundle) -> Unit {

    override fun invoke(str: String, bundle: Bundle) {
        when (kind) {
            0 -> {
                var str3 = "KEY_CROP"
                if (str == str3) {
                    var str2: Any? = bundle.get(str3)
                    // A missing or non-`String` value becomes `null`, so nothing is delivered and
                    // the listener stays registered for a later result.
                    if (str2 !is String) {
                        str2 = null
                    }
                    var str4: String? = str2 as String?
                    if (str4 != null) {
                        onDone.invoke(str4)
                        // Clears only after `onDone`, making the listener one-shot; an exception
                        // in `onDone` leaves it registered.
                        navController.clearFragmentResultListener(str3)
                    }
                }
            }
            else -> {
                // A result under any other key is ignored without clearing.
                var string: Any? = "KEY_IMAGE_PICKER"
                if (str == string) {
                    var str5: String = "KEY_IMAGE_PICKER"
                    var obj3: Any? = bundle.get(str5)
                    if (obj3 !is String) {
                        obj3 = null
                    }
                    var value: String? = obj3 as String?
                    if (value != null) {
                        onDone.invoke(value)
                        navController.clearFragmentResultListener(str5)
                    }
                }
            }
        }
        return Unit
    }
}
