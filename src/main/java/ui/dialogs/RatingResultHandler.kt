/*
 * Result handler for ratings: action 0 ignores the result, and any other action records in
 * AppPreferences that the user has rated.
 */
package ui.dialogs

import app.util.AppPreferences

public class RatingResultHandler public constructor(action: Int) : (Int, String) -> Unit {

    private val action: Int

    public override operator fun invoke(stars: Int, feedback: String) {
        if (this@RatingResultHandler.action == 0) {
            return
        } else {
            AppPreferences.pref_hasRated = true
        }
    }

    init {
        this@RatingResultHandler.action = action
    }

}
