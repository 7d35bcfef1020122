package app.search

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norletor.privarix.R
import app.binding.FragmentSearchBinding

object FragmentSearchInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentSearchBinding> {

    /**
     * Inflates the search layout, adds it to [parent] when [attachToParent] is set and binds it
     * to a FragmentSearchBinding.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentSearchBinding
    {
        // With attachToRoot false, inflate returns the new view itself rather than parent, which
        // bind needs.
        val view = inflater.inflate(R.layout.fragment_search, parent, false)
        // attachToParent with a null parent throws.
        if (attachToParent) parent!!.addView(view)
        return FragmentSearchBinding.bind(view)
    }

}
