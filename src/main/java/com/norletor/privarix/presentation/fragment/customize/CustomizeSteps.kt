package com.norletor.privarix.presentation.fragment.customize

import customize.ui.CustomizeClickAction
import customize.ui.customizeResumedCollector
import customize.ui.customizeStartedCollector

/** Back: to the screen below, or the task to the background when there is none (click action 6). */
fun CustomizeFragment.navigateBack() = CustomizeClickAction(this, 6)(null)

/** Shows the sections' data while the screen is resumed. */
suspend fun CustomizeFragment.collectSeeAllData() = customizeResumedCollector()

/** Refreshes the data on each resume. */
suspend fun CustomizeFragment.observeUiEvents() = customizeStartedCollector()
