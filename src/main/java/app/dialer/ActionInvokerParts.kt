package app.dialer

import android.content.Context
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.work.impl.WorkDatabase
import app.analytics.Analytics
import app.binding.FormBinding
import com.google.android.material.textfield.TextInputEditText

/*
 * The forms in which ActionInvoker's branches reach the classes they work on.
 */

/** The application context. */
val Analytics.context: Context get() = Analytics.context()

/** The add-contact form's name field (its first field). */
val FormBinding.nameInput: TextInputEditText get() = first

/** The NavController of a NavHostFragment. */
fun NavHostFragment.p(): NavController = navController

/** WorkManager's work specs: their store and the reset of their scheduled state. */
fun WorkDatabase.w(): WorkSpecReset = WorkSpecReset(this)

class WorkSpecReset(val database: WorkDatabase) {
    val resetStatement = ResetStatementPool(database)
}

/** Hands out the statement that marks every unfinished work spec as not yet scheduled. */
class ResetStatementPool(private val database: WorkDatabase) {
    fun acquire(): ResetStatement = ResetStatement(database)

    fun release(statement: ResetStatement) {}
}

class ResetStatement(private val database: WorkDatabase) {
    /** Returns the number of work specs reset (WorkSpecDao.resetScheduledState). */
    fun executeUpdateDelete(): Int = database.workSpecDao().resetScheduledState()
}
