/*
 * Opens the add-contact form in MainActivity over a new TestContacts provider, fills it in and
 * submits it, then reads back what was stored and where navigation ended. Permissions are granted
 * inside each test before the form opens, so each case decides whether the write may happen. The
 * denied case answers the form's permission request by hand.
 */
package com.norletor.privarix.presentation.fragment.addcontact

import android.Manifest
import android.content.pm.PackageManager
import android.provider.ContactsContract.Contacts
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import contacts.core.util.addPhone
import contacts.core.util.setName
import com.norletor.privarix.MainActivity
import com.norletor.privarix.R
import com.norletor.privarix.TestBackend
import com.norletor.privarix.TestContacts
import com.norletor.privarix.grant
import com.norletor.privarix.presentation.fragment.finish.CallFinishFragment
import com.norletor.privarix.settle
import com.norletor.privarix.launchHome
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The add-contact form as the after-call screen opens it, with the caller's number. */
@RunWith(RobolectricTestRunner::class)
class AddContactFragmentTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestBackend.use()
        // This runs before every test, so every assertion on stored contacts starts from no
        // contacts.
        TestContacts.install()
    }

    private fun openForm(first: String, last: String): MainActivity {
        val activity = launchHome()
        // The form receives only the number; the first and last names are typed in below.
        activity.navController.navigate(R.id.addContactFragment, bundleOf(AddContactFragment.KEY_PHONE_NUMBER to "5550000"))
        settle()
        activity.findViewById<EditText>(R.id.first)!!.setText(first)
        activity.findViewById<EditText>(R.id.second)!!.setText(last)
        // A click on formTitle is how these tests submit the form.
        activity.findViewById<View>(R.id.formTitle)!!.performClick()
        settle()
        return activity
    }

    /**
     * Builds one list per returned element, holding one string per element of its c. A null name
     * prints as "null null", so a missing name fails the comparison visibly.
     */
    private fun storedContacts() = J7.o_2(app).a().b().map { contact ->
        contact.c.map { "${it.name?.g} ${it.name?.i} ${it.phones.map { phone -> phone.h }}" }
    }

    @Test
    fun doneInsertsTheFormAsANewContactAndCloses() {
        grant(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.GET_ACCOUNTS)
        val activity = openForm("Carl", "Doe")
        assertEquals(listOf(listOf("Carl Doe [5550000]")), storedContacts())
        assertEquals(R.id.homeFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun aKnownCallersAddContactOpensTheFormFilledAndDoneUpdatesThatContact() {
        grant(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.GET_ACCOUNTS)
        // Seeds the known caller before launch, so the after-call screen can find it by 5550103.
        J7.o_2(app).insert().rawContact { setName { givenName = "Bob"; familyName = "Stone" }; addPhone { number = "5550103" } }.commit()
        val activity = launchHome()
        activity.navController.navigate(R.id.finish_call, bundleOf(CallFinishFragment.PHONE_NUMBER_KEY to "5550103"))
        settle()
        activity.findViewById<View>(R.id.addContactButton)!!.performClick()
        settle()
        val fields = listOf(R.id.first, R.id.second, R.id.third).map { activity.findViewById<EditText>(it)!! }
        assertEquals(listOf("Bob", "Stone", "5550103"), fields.map { it.text.toString() })
        fields[0].setText("Rob")
        activity.findViewById<View>(R.id.formTitle)!!.performClick()
        settle()
        // single() throws unless the contact has exactly one entry, and the list must hold exactly
        // one contact. So done has to edit Bob's contact rather than add another.
        assertEquals(listOf("Rob Stone"), storedContacts().map { it.single().substringBefore(" [") })
    }

    @Test
    fun withoutNamesTheNumberBecomesTheDisplayName() {
        grant(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.GET_ACCOUNTS)
        openForm("", "")
        // The provider starts empty, so the first contacts row is the one the form created.
        app.contentResolver.query(Contacts.CONTENT_URI, arrayOf(Contacts.DISPLAY_NAME), null, null, null)!!.use {
            it.moveToFirst()
            assertEquals("5550000", it.getString(0))
        }
    }

    @Test
    fun deniedPermissionWritesNothingAndTellsTheUser() {
        grant(Manifest.permission.READ_CONTACTS)
        val activity = openForm("Carl", "Doe")
        val request = shadowOf(activity).lastRequestedPermission
        assertNotNull(request)
        // Robolectric records the permission request but never answers it, so the test denies
        // every requested permission itself.
        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED }
        )
        settle()
        assertEquals(emptyList<Any>(), storedContacts())
        assertEquals(app.getString(2132017537), ShadowToast.getTextOfLatestToast())
        // On denial the form must stay open rather than close.
        assertEquals(R.id.addContactFragment, activity.navController.currentDestination?.id)
    }
}
