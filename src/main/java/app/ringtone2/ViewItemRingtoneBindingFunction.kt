package app.ringtone2

import android.view.View
import com.norletor.privarix.databinding.ViewItemRingtoneBinding

/**
 * Stateless bind method shared by every RingtoneViewItem.
 */
object ViewItemRingtoneBindingFunction : (View) -> ViewItemRingtoneBinding {
    override fun invoke(view: View): ViewItemRingtoneBinding {
        return ViewItemRingtoneBinding.bind(view)
    }
}
