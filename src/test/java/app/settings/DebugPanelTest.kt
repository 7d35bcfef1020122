/*
 * Builds the debug menu panel for action 14 in a started activity and creates the view of its
 * first item. It checks that the EditText shows 1.0 and that a click copies that text to the
 * clipboard.
 */
package app.settings

import android.content.ClipboardManager
import android.content.Context
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import app.util.DebugMenuActions
import com.norletor.privarix.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The "Basic Information" panel (DebugMenuActions 14) shows the app version; a tap copies it. */
@RunWith(RobolectricTestRunner::class)
class DebugPanelTest {
    @Test
    fun appVersionRowShowsAndCopiesTheVersion() {
        val context = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // invoke returns the panel, and the cast to SettingsBuilder exposes its items.
        val panel = DebugMenuActions(14).invoke(context) as SettingsBuilder
        val layout = LinearLayout(context)
        // A new LinearLayout serves as the parent for which the item's view is created.
        val field = panel.items.first().createView(context, layout).findViewById<EditText>(R.id.editText)!!
        assertEquals("1.0", field.text.toString())

        field.performClick()
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("1.0", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
