package app.search

import android.view.KeyEvent
import android.widget.TextView
import app.analytics.Analytics
import app.common.BindingAction
import app.binding.FragmentSearchBinding

class SearchSubmitListener(
    private val binding: FragmentSearchBinding
) : TextView.OnEditorActionListener
{
    /**
     * Implements OnEditorActionListener: logs the search submit event for any action in the
     * TextView and always consumes the action.
     *
     * [v] -- TextView that the action was taken in
     * [actionCode] -- code for the action taken on the text: search, next, etc.
     * [event] -- originating event, if applicable
     */
    override fun onEditorAction(v: TextView, actionCode: Int, event: KeyEvent?): Boolean
    {
        // Neither actionCode nor event is checked, so every editor action, including ones without
        // a KeyEvent, logs this same event.
        Analytics.logEvent("scSearch_Search_Submit", BindingAction(binding, 12))
        return true
    }
}
