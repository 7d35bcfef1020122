package base

import app.epoxy.BaseFragment
import app.theme.category.CategoryTabsHost

/** A screen holding the category tabs and pager in its own binding. */
interface ViewBindingHost : CategoryTabsHost {
    /** Sets up the tabs and pager of [fragment]. */
    fun viewBindingHostSetup(fragment: BaseFragment<*>) = setupTabs(fragment)
}
