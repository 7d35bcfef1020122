/*
 * Shows the screen after a call. The number from the PHONE_NUMBER argument is looked up in the
 * background. The caller's views stay hidden for half a second, and the caller's record and recent
 * contacts are collected. The add-contact button and the two call buttons each bump their own view
 * model counter, log an event and pass index 0, 1 or 2 to CallFinishClickListener. The close
 * button finishes the fragment. bindRecentContacts rebuilds the list from call records.
 */
package com.norletor.privarix.presentation.fragment.finish

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import args.ArgumentDelegate
import com.norletor.privarix.databinding.FragmentFinishBinding
import app.callfinish.CallFinishHiltBase
import app.callfinish.CallFinishViewModel
import android.view.View
import app.analytics.Analytics
import app.callfinish.CallFinishClickListener
import app.callfinish.TagViewItemsAdder
import app.callfinish.collectSelectedWhenResumed
import app.callfinish.repeatRecentWhenResumed
import app.contacts.model.CallRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CallFinishFragment: CallFinishHiltBase<FragmentFinishBinding>() {

    /**
     * Read from the PHONE_NUMBER_KEY argument with a null default.
     */
    val phoneNumber: String? by ArgumentDelegate(PHONE_NUMBER_KEY, null, String::class.java)
    private val viewModel: CallFinishViewModel by viewModels()
    override val logTag: String get() = "scContactLog"

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFinishBinding
        get() = FragmentFinishBinding::inflate

    override fun bindViews(vb: FragmentFinishBinding) {
        val finishViewModel = viewModel
        // A missing number becomes empty, and an empty number skips the lookup below.
        val phoneNumber = phoneNumber ?: ""

        if(phoneNumber.isNotEmpty()){
            // The lookup runs on the view model's scope with the IO dispatcher. It is therefore
            // cancelled when the view model is cleared, not when the view is destroyed.
            finishViewModel.viewModelScope.launch(Dispatchers.IO) {
                finishViewModel.lookUpContact(phoneNumber)
            }
        }
        // This runs on the view lifecycle scope. If the view is destroyed within the delay, the
        // coroutine is cancelled and the views stay hidden.
        viewLifecycleOwner.lifecycleScope.launch { showViewsAfterDelay(vb) }
        // The caller's record and the recent contacts are shown while the screen is resumed.
        viewLifecycleOwner.lifecycleScope.launch { collectSelectedWhenResumed(vb) }
        viewLifecycleOwner.lifecycleScope.launch { repeatRecentWhenResumed() }
        vb.recyclerView.setItemSpacingDp(12)
        vb.addContactButton.setOnClickListener {
            viewModel.incrementContactCount()
            logEvent("scContactLog_ADD")
            // The index tells the listener which button was pressed: 0 for add contact, 1 for the
            // first call button, 2 for the second.
            CallFinishClickListener(this, 0).onClick(it)
        }
        vb.firstCallButton.setOnClickListener {
            viewModel.incrementPublishCount()
            logEvent("scContactLog_CALL_ONE")
            CallFinishClickListener(this, 1).onClick(it)
        }
        vb.secondCallButton.setOnClickListener {
            viewModel.incrementConnectCount()
            logEvent("scContactLog_CALL_TWO")
            CallFinishClickListener(this, 2).onClick(it)
        }
        // Close only finishes the fragment, with no event logged and no counter bumped.
        vb.closeButton.setOnClickListener { finishFragment() }

    }

    /**
     * The caller's name, number and photo stay hidden for a moment, so the unknown-caller state
     * does not flash before the lookup answers.
     */
    suspend fun showViewsAfterDelay(vb: FragmentFinishBinding) {
        val views = listOf(vb.ivContact, vb.tvContactName, vb.tvPhoneNumber)
        views.forEach { it.visibility = View.INVISIBLE }
        // The delay is 500 ms. The three views are then shown whether or not the lookup has
        // answered.
        delay(500L)
        views.forEach { it.visibility = View.VISIBLE }
    }

    /** The recent contacts as the list's items. */
    fun bindRecentContacts(list: List<CallRecord>) {
        // Each call replaces the list's models with ones built from the given records. When
        // binding is null, nothing happens.
        binding?.recyclerView?.withModels { TagViewItemsAdder(list, 0).invoke(this) }
    }

    fun logEvent(name: String) {
        // The fragment itself is passed to Analytics along with the event name.
        Analytics.logEvent(this, name)
    }

    companion object {
        /**
         * The argument key a caller must use to pass the phone number to this screen.
         */
        const val PHONE_NUMBER_KEY = "PHONE_NUMBER"
    }

}
