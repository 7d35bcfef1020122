package app.work

/** A cancel-work task of WorkManager (androidx.work CancelWorkRunnable). */
typealias WorkOperation = androidx.work.impl.utils.CancelWorkRunnable
