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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CallFinishFragment: CallFinishHiltBase<FragmentFinishBinding>() {

    val phoneNumber: String? by ArgumentDelegate(PHONE_NUMBER_KEY, null, String::class.java)
    private val viewModel: CallFinishViewModel by viewModels()
    override val logTag: String get() = "scContactLog"

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFinishBinding
        get() = FragmentFinishBinding::inflate

    override fun bindViews(vb: FragmentFinishBinding) {
        val finishViewModel = viewModel
        // A missing number becomes empty, so no lookup is started.
        val phoneNumber = phoneNumber ?: ""

        if(phoneNumber.isNotEmpty()){
            // Runs in the view model's scope on the IO dispatcher, so the lookup stays off the
            // main thread and is not cancelled when the view is destroyed.
            finishViewModel.viewModelScope.launch(Dispatchers.IO) {
                finishViewModel.lookUpContact(phoneNumber)
            }
        }
        // Tied to the view, so the delayed reveal is dropped if the view goes first.
        viewLifecycleOwner.lifecycleScope.launch { showViewsAfterDelay(vb) }
        vb.recyclerView.setItemSpacingDp(12)
        // Each action button bumps its own counter and logs before closing; the close button does
        // neither.
        vb.addContactButton.setOnClickListener {
            viewModel.incrementContactCount()
            logEvent("scContactLog_ADD")
            finishFragment()
        }
        vb.firstCallButton.setOnClickListener {
            viewModel.incrementPublishCount()
            logEvent("scContactLog_CALL_ONE")
            finishFragment()
        }
        vb.secondCallButton.setOnClickListener {
            viewModel.incrementConnectCount()
            logEvent("scContactLog_CALL_TWO")
            finishFragment()
        }
        vb.closeButton.setOnClickListener { finishFragment() }

    }

    companion object {
        const val PHONE_NUMBER_KEY = "PHONE_NUMBER"
    }

}
