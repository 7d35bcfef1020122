package app.language

import android.view.View
import com.norletor.privarix.databinding.ViewItemLanguageBinding

object ViewItemLanguageBinder : (View) -> ViewItemLanguageBinding {
    /**
     * Binds an already inflated view; its layout must match ViewItemLanguageBinding.
     */
    override fun invoke(view: View): ViewItemLanguageBinding {
        return ViewItemLanguageBinding.bind(view)
    }
}
