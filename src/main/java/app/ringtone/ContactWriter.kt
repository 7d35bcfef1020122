/*
 * One callback type whose job is picked in invoke by kind, set by whichever constructor is used.
 * Kinds 0 and 1 fill a new or existing contact from a first name, last name and phone number,
 * leaving the name to NameFiller and adding the number as a mobile phone. Kind 2 takes the session
 * from an ad slot load, updates the slot loader's state and the pool's failure count, and
 * schedules delayed retries with a doubling delay until the limit is reached.
 */
package app.ringtone

import android.net.Uri
import app.ads.pool.AdPool
import app.ads.pool.AdRequest
import app.ads.pool.AdSession
import app.ads.pool.AdSlot
import app.ads.pool.DelayedLaunchCoroutine
import app.ads.pool.SlotLoader
import app.util.AdLog
import contacts.core.entities.MutableContact
import contacts.core.entities.NewRawContact
import contacts.core.entities.PhoneEntity
import contacts.core.entities.PhotoData
import contacts.core.util.addPhone
import contacts.core.util.setName
import contacts.core.util.setPhoto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileInputStream

/**
 * Callback whose behaviour is chosen by [kind]:
 *  0 = fills a new raw contact with name, photo and mobile number
 *  1 = updates the first raw contact of a mutable contact the same way
 *  2 = handles the result of an ad slot load, with retry and failure tracking
 */
class ContactWriter : (Any?) -> Unit {
    /**
     * The slot-loader constructor always sets 2; the other constructor takes the value from its
     * caller.
     */
    private val kind: Int
    /**
     * The four fields hold the contact strings for kinds 0 and 1, or the slot-load objects for
     * kind 2, and each branch casts them back to what its constructor stored.
     */
    private val photoOrSlot: Any?
    private val firstNameOrState: Any?
    private val lastNameOrPool: Any?
    private val phoneOrRequest: Any?

    constructor(kind: Int, firstName: String, lastName: String, phoneNumber: String) {
        this.kind = kind
        photoOrSlot = null
        firstNameOrState = firstName
        lastNameOrPool = lastName
        phoneOrRequest = phoneNumber
    }

    constructor(state: SlotLoader, slot: AdSlot, pool: AdPool, request: AdRequest) {
        kind = 2
        photoOrSlot = slot
        firstNameOrState = state
        lastNameOrPool = pool
        phoneOrRequest = request
    }

    /**
     * The argument must be a NewRawContact for kind 0, a MutableContact for kind 1 and an
     * AdSession otherwise; any other type makes the cast throw.
     */
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                val rawContact = o as NewRawContact
                val firstName = firstNameOrState as String
                val lastName = lastNameOrPool as String
                val phoneNumber = phoneOrRequest as String
                // When both name parts are empty, NameFiller uses the phone number as the display
                // name.
                rawContact.setName(NameFiller(firstName, lastName, phoneNumber))
                (photoOrSlot as Uri?)?.path?.let { path ->
                    File(path).takeIf { it.exists() }?.let { file ->
                        FileInputStream(file).use { stream ->
                            rawContact.setPhoto(PhotoData.from(stream))
                        }
                    }
                }
                rawContact.addPhone {
                    type = PhoneEntity.Type.MOBILE
                    number = phoneNumber
                }
            }

            1 -> {
                val contact = o as MutableContact
                val firstName = firstNameOrState as String
                val lastName = lastNameOrPool as String
                val phoneNumber = phoneOrRequest as String
                val nameFiller = NameFiller(firstName, lastName, phoneNumber)
                // Only the first raw contact gets the name and phone, so a contact without raw
                // contacts gets neither.
                contact.rawContacts.firstOrNull()?.setName(nameFiller)
                (photoOrSlot as Uri?)?.path?.let { path ->
                    File(path).takeIf { it.exists() }?.let { file ->
                        FileInputStream(file).use { stream ->
                            contact.setPhoto(PhotoData.from(stream))
                        }
                    }
                }
                contact.rawContacts.firstOrNull()?.addPhone {
                    type = PhoneEntity.Type.MOBILE
                    number = phoneNumber
                }
            }

            else -> {
                val slot = photoOrSlot as AdSlot
                val state = firstNameOrState as SlotLoader
                val pool = lastNameOrPool as AdPool
                val request = phoneOrRequest as AdRequest
                val session = o as AdSession
                AdLog.debug(
                    "startLoading(): slot: $slot load completed with result: $session, retryCount: ${state.retryCount}",
                    pool.logTag()
                )
                // A loaded session ends the pool's run of failures and is stored with its load
                // time.
                if (session.loaded) {
                    pool.consecutiveFailures = 0
                    state.session = session
                    state.loadedAt = System.currentTimeMillis()
                    state.loading.set(false)
                    if (!state.loadResult.isCompleted) {
                        state.loadResult.complete(session)
                    }
                } else {
                    val retryCount = state.retryCount
                    if (retryCount < state.maxRetries) {
                        // Exponential backoff before the next attempt
                        val retryDelay = state.baseRetryDelayMs * (1 shl retryCount)
                        // With baseRetryDelayMs 1000, retryCount 0, 1 and 2 give delays of 1000,
                        // 2000 and 4000 ms. The count is raised first, so the log shows the number
                        // of the coming attempt.
                        state.retryCount = retryCount + 1
                        AdLog.debug(
                            "startLoading(): load failed, retry attempt ${state.retryCount} after delay ${retryDelay}ms",
                            pool.logTag()
                        )
                        // The retry runs in a new coroutine on the Default dispatcher, so invoke
                        // returns without waiting out the delay.
                        CoroutineScope(Dispatchers.Default).launch(
                            block = DelayedLaunchCoroutine(retryDelay, state, request, null)
                        )
                    } else {
                        // With retries used up, the failed session is still stored and passed to
                        // any waiter, and the loading flag is cleared.
                        state.session = session
                        state.loading.set(false)
                        if (!state.loadResult.isCompleted) {
                            state.loadResult.complete(session)
                        }
                        // Each permanent failure adds one. With a limit of 3, the third in a row
                        // pauses refills for refillCooldownMs from now.
                        if (++pool.consecutiveFailures >= pool.maxConsecutiveFailures) {
                            pool.refillDisabledUntil = System.currentTimeMillis() + pool.refillCooldownMs
                            AdLog.error(
                                "onPermanentFailure(): Refill disabled until ${pool.refillDisabledUntil} due to ${pool.consecutiveFailures} consecutive failures",
                                pool.logTag()
                            )
                            // After the reset, a further full run of failures is needed before the
                            // next pause.
                            pool.consecutiveFailures = 0
                        }
                    }
                }
            }
        }
    }
}
