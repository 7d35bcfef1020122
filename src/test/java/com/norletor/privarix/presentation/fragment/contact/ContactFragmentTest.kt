/*
 * Seeds two contacts, opens the contact picker, and checks its letter grouping, its search filter
 * and the result it posts under KEY_CONTACT. The result is caught by a listener on the nav host's
 * fragment manager. @Config gives a 1200dp tall screen, so all the rows checked are laid out at
 * once.
 */
package com.norletor.privarix.presentation.fragment.contact

import android.Manifest
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norletor.privarix.R
import com.norletor.privarix.TestBackend
import com.norletor.privarix.TestContacts
import com.norletor.privarix.grant
import com.norletor.privarix.navHostManager
import com.norletor.privarix.settle
import com.norletor.privarix.shownTexts
import com.norletor.privarix.launchHome
import contacts.core.util.addPhone
import contacts.core.util.setName
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The contact picker as the preview's apply opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class ContactFragmentTest {
    /**
     * This is a getter, so each use calls J7.o_2 again with the application.
     */
    private val client get() = J7.o_2(RuntimeEnvironment.getApplication())

    @Before
    fun setUp() {
        TestBackend.use()
        TestContacts.install()
        grant(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.GET_ACCOUNTS)
        // Bob is inserted before Ann, yet the list must show Ann first: groups follow the first
        // letter, not the insertion order.
        client.insert()
            .rawContact { setName { givenName = "Bob" }; addPhone { number = "5551234" } }
            .rawContact { setName { givenName = "Ann" }; addPhone { number = "5559999" } }
            .commit()
    }

    @Test
    fun contactsAreGroupedByLetterSearchedSelectedAndApplied() {
        val activity = launchHome()
        var result: Any? = null
        // Registered before navigating, so the result set when the picker applies is caught in
        // result.
        activity.navHostManager.setFragmentResultListener("KEY_CONTACT", activity) { _, bundle -> result = bundle.get("KEY_CONTACT") }
        activity.navController.navigate(R.id.contactFragment)
        settle()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        // A header per first letter, then its contacts: letter, name, number.
        assertEquals(listOf("A", "A", "Ann", "5559999", "B", "B", "Bob", "5551234"), shownTexts(list))

        // Lowercase "bo" still matches "Bob", so the filter ignores case. Ann's group disappears
        // entirely, header included.
        activity.findViewById<EditText>(R.id.searchEditText)!!.setText("bo")
        settle()
        assertEquals(listOf("B", "B", "Bob", "5551234"), shownTexts(list))

        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvName)?.text == "Bob" }.performClick()
        settle()
        activity.findViewById<View>(R.id.addButton)!!.performClick()
        settle()
        // The result must be a one-element list holding the a of the entry whose first c has
        // name?.g equal to "Bob".
        assertEquals(listOf(client.a().b().first { it.c[0].name?.g == "Bob" }.a), result)
        assertEquals(R.id.homeFragment, activity.navController.currentDestination?.id)
    }
}
