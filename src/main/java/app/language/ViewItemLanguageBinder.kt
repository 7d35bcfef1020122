package app.language

import android.view.View
import app.binding.RadioOptionBinding

object ViewItemLanguageBinder : (View) -> RadioOptionBinding {
    /**
     * Binds an already inflated view; its layout must match RadioOptionBinding.
     */
    override fun invoke(view: View): RadioOptionBinding {
        return RadioOptionBinding.bind(view)
    }
}
