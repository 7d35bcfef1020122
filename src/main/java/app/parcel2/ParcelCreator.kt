/*
 * Rebuilds many unrelated Parcelable types from a Parcel, choosing the type by the kind number
 * fixed when the creator is made. Each class that uses this creator holds an instance with its own
 * kind, as CustomDataEntityHolder2 does with 0. createFromParcel reads fields in the order that
 * type's writer put them, and newArray makes a typed array of nulls for the same kind. A kind
 * outside 0 to 28 falls to the else branch and yields PlayerEvent. Some branches hand the whole
 * parcel to a type's constructor, while others read fields one by one or go through readList.
 */
package app.parcel2

import android.media.MediaDescription
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import androidx.fragment.app.c0_2
import androidx.fragment.app.j0_2
import androidx.fragment.app.n0_2
import androidx.recyclerview.widget.E0_2
import androidx.recyclerview.widget.F0_2
import androidx.recyclerview.widget.K
import androidx.versionedparcelable.ParcelImpl
import app.contacts.model.ParcelUtils
import com.airbnb.epoxy.U_2
import com.airbnb.epoxy.V_2
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.Network
import com.android.haki.ads.config.AdEnableConfig
import com.android.haki.ads.config.PlacementConfig
import com.android.haki.ads.config.PlacementPrimaryConfig
import com.facebook.ads.internal.util.parcelable.WrappedParcelable
import com.google.android.material.datepicker.e_2
import com.google.android.material.datepicker.q_2
import holder.ParcelHolder
import text.IndexedText
import savedstate.SavedStateHolder
import items.ParcelItemOne
import items.ParcelItemTwo
import service.ServiceCallback
import service.ServiceCallbackProxy
import service.ServiceConstants
import service.ServiceHolder
import player.PlayerEvent
import player.PlayerState
import java.util.ArrayList

/**
 * kind is never checked; it only steers the two when expressions, which must list the same values
 * so that the built object and the array type agree.
 */
class ParcelCreator(@JvmField val kind: Int) : Parcelable.Creator<Any?> {

    override fun createFromParcel(parcel: Parcel): Any? {
        return when (kind) {
            0 -> {
                // Mirrors CustomDataEntityHolder2.writeToParcel: the list size comes first, then
                // each entity, read with that class's class loader; a count of 0 gives an empty
                // list and reads no entities.
                val count = parcel.readInt()
                val entities = ArrayList<Parcelable?>(count)
                for (index in 0 until count) {
                    entities.add(parcel.readParcelable<Parcelable>(CustomDataEntityHolder2::class.java.classLoader))
                }
                // The !! throws if the restriction name was written as null.
                val restriction = ParcelUtils.parseCountRestriction(parcel.readString()!!)
                // Any non-zero int reads as true, which matches the writer's 1 or 0.
                val redacted = parcel.readInt() != 0
                CustomDataEntityHolder2(restriction, entities, redacted)
            }
            1 -> WrappedParcelable(parcel)
            // Reads a non-null string, then nine booleans stored as ints, then a presence flag;
            // only when that flag is non-zero does a nested AdEnableConfig list follow, otherwise
            // the last argument is null.
            2 -> AdEnableConfig(
                parcel.readString()!!, parcel.readInt() != 0,
                parcel.readInt() != 0, parcel.readInt() != 0,
                parcel.readInt() != 0, parcel.readInt() != 0,
                parcel.readInt() != 0, parcel.readInt() != 0,
                parcel.readInt() != 0, parcel.readInt() != 0,
                if (parcel.readInt() != 0) readList(parcel, AdEnableConfig.CREATOR) else null
            )
            // Optional values carry an int flag in front: Network's name is read only when its
            // flag is non-zero, and the same holds for the trailing Long. AdType and Network come
            // back through valueOf, which throws on a name that is not a constant.
            3 -> PlacementConfig(
                parcel.readString()!!,
                AdType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) Network.valueOf(parcel.readString()!!) else null,
                parcel.readString()!!,
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) parcel.readLong() else null
            )
            // A boolean comes first, then a size-prefixed list whose items PlacementConfig.CREATOR
            // builds.
            4 -> PlacementPrimaryConfig(parcel.readInt() != 0, readList(parcel, PlacementConfig.CREATOR))
            5 -> {
                // value is read only after ParcelHolder's constructor has been given the parcel,
                // so it comes from whatever position that constructor leaves the parcel in.
                val holder = ParcelHolder(parcel)
                holder.value = parcel.readInt()
                holder
            }
            6 -> ParcelImpl(parcel)
            7 -> MediaBrowserCompat.MediaItem(parcel)
            8 -> {
                var result: Any? = null
                // The platform MediaDescription is read first and then copied field by field into
                // a MediaDescriptionCompat; if that creator returns null, this branch returns null
                // as well.
                val description: MediaDescription? = MediaDescription.CREATOR.createFromParcel(parcel)
                if (description != null) {
                    val mediaId = android.support.v4.media.a_2.g(description)
                    val title = android.support.v4.media.a_2.i(description)
                    val subtitle = android.support.v4.media.a_2.h(description)
                    val descriptionText = android.support.v4.media.a_2.c(description)
                    val icon = android.support.v4.media.a_2.e(description)
                    val iconUri = android.support.v4.media.a_2.f(description)
                    var extras: Bundle? = android.support.v4.media.a_2.d(description)
                    if (extras != null) {
                        extras = android.support.v4.media.session.b_2.N(extras)
                    }
                    val mediaUri: Uri? = extras?.getParcelable("android.support.v4.media.description.MEDIA_URI")
                    // The media URI may be carried inside the extras; strip the helper keys again
                    if (mediaUri != null) {
                        // When the URI and the null-bundle flag are the only two keys, the extras
                        // existed only to carry them, so null is passed on. Otherwise both helper
                        // keys are removed and the rest are kept: extras holding those two keys
                        // plus one more end up with just that one.
                        if (extras!!.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                            && extras.size() == 2
                        ) {
                            extras = null
                        } else {
                            extras.remove("android.support.v4.media.description.MEDIA_URI")
                            extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                        }
                    }
                    // A URI found in the extras takes priority over the one read from the
                    // description itself.
                    val resolvedUri = mediaUri ?: android.support.v4.media.b_2.a(description)
                    val compat = MediaDescriptionCompat(
                        mediaId, title, subtitle, descriptionText,
                        icon, iconUri, extras, resolvedUri
                    )
                    result = compat
                    compat.i = description
                }
                result
            }
            9 -> MediaMetadataCompat(parcel)
            10 -> {
                // The rating style int is read before the float value.
                val ratingStyle = parcel.readInt()
                val value = parcel.readFloat()
                RatingCompat(ratingStyle, value)
            }
            11 -> androidx.fragment.app.b_2(parcel)
            12 -> androidx.fragment.app.c_2(parcel)
            13 -> c0_2().also {
                it.a = parcel.readString()
                it.b = parcel.readInt()
            }
            14 -> j0_2().also {
                it.e = null
                it.f = ArrayList()
                it.g = ArrayList()
                it.a = parcel.createStringArrayList()
                it.b = parcel.createStringArrayList()
                it.c = parcel.createTypedArray(androidx.fragment.app.b_2.CREATOR)
                it.d = parcel.readInt()
                it.e = parcel.readString()
                it.f = parcel.createStringArrayList()
                it.g = parcel.createTypedArrayList(androidx.fragment.app.c_2.CREATOR)
                it.h = parcel.createTypedArrayList(c0_2.CREATOR)
            }
            15 -> n0_2(parcel)
            16 -> K().also {
                it.a = parcel.readInt()
                it.b = parcel.readInt()
                it.c = parcel.readInt() == 1
            }
            17 -> E0_2().also {
                it.a = parcel.readInt()
                it.b = parcel.readInt()
                it.d = parcel.readInt() == 1
                // An array is allocated and filled only for a positive length, so a length of 0
                // reads nothing more and leaves that field at its initial value.
                val len = parcel.readInt()
                if (len > 0) {
                    it.c = IntArray(len)
                    parcel.readIntArray(it.c)
                }
            }
            18 -> F0_2().also {
                it.a = parcel.readInt()
                it.b = parcel.readInt()
                // Both count-prefixed int arrays follow the same positive-length rule, and each
                // count is stored even when no array is read. For example, counts 0 and 3 skip the
                // first array and read three ints into the second. Three booleans written as 1 and
                // a list of E0_2 follow.
                val firstCount = parcel.readInt()
                it.c = firstCount
                if (firstCount > 0) {
                    it.d = IntArray(firstCount)
                    parcel.readIntArray(it.d)
                }
                val secondCount = parcel.readInt()
                it.e = secondCount
                if (secondCount > 0) {
                    it.f = IntArray(secondCount)
                    parcel.readIntArray(it.f)
                }
                it.h = parcel.readInt() == 1
                it.i = parcel.readInt() == 1
                it.j = parcel.readInt() == 1
                it.g = parcel.readArrayList(E0_2::class.java.classLoader) as ArrayList<E0_2>?
            }
            19 -> {
                // The text is read before the offset, even though IndexedText takes the offset as
                // its first argument.
                val text = parcel.readString()!!
                val offset = parcel.readInt()
                IndexedText(offset, text)
            }
            20 -> SavedStateHolder(parcel)
            21 -> {
                val count = parcel.readInt()
                val item = V_2(count)
                // Reads count pairs, each a long followed by a U_2 loaded with its own class
                // loader, and passes every pair to item.f in read order.
                repeat(count) {
                    item.f(parcel.readLong(), parcel.readParcelable<U_2>(U_2::class.java.classLoader))
                }
                item
            }
            22 -> {
                // The read order is start, end, openAt, validator, but the constructor takes
                // validator before openAt; the trailing int is read last.
                val start = parcel.readParcelable<q_2>(q_2::class.java.classLoader)
                val end = parcel.readParcelable<q_2>(q_2::class.java.classLoader)
                val openAt = parcel.readParcelable<q_2>(q_2::class.java.classLoader)
                val validator = parcel.readParcelable<e_2>(e_2::class.java.classLoader)
                com.google.android.material.datepicker.b_2(start, end, validator, openAt, parcel.readInt())
            }
            23 -> {
                val dataTransformed = parcel.readLong()
                e_2(dataTransformed)
            }
            24 -> {
                val y = parcel.readInt()
                val m = parcel.readInt()
                q_2.a(y, m)
            }
            25 -> {
                val holder = ServiceHolder()
                // A null binder leaves callback null. A binder in the same process comes back from
                // queryLocalInterface as its local ServiceCallback, and any other binder is
                // wrapped in a ServiceCallbackProxy that holds it as remote.
                val binderCandidate = parcel.readStrongBinder()
                val code = ServiceConstants.CODE
                val candidate = if (binderCandidate != null) {
                    (binderCandidate.queryLocalInterface(ServiceCallback.DESCRIPTOR) as? ServiceCallback)
                        ?: ServiceCallbackProxy().also { it.remote = binderCandidate }
                } else null
                holder.callback = candidate
                holder
            }
            26 -> ParcelItemOne(parcel)
            27 -> ParcelItemTwo(parcel)
            28 -> PlayerState(parcel)
            else -> PlayerEvent(parcel)
        }
    }

    // Reads a size-prefixed list whose items are built by the given creator
    private fun <T> readList(parcel: Parcel, creator: Parcelable.Creator<T>): ArrayList<T> {
        // Reads the size first, then calls ParcelUtils.addFromCreator until the returned index
        // equals that size; a size of 0 returns an empty list without reading any items. The loop
        // compares with != rather than <, so it ends only if each call advances the index until it
        // lands exactly on size.
        val size = parcel.readInt()
        val list = ArrayList<T>(size)
        var index = 0
        while (index != size) {
            index = ParcelUtils.addFromCreator(creator, parcel, list, index, 1)
        }
        return list
    }

    /**
     * Follows the same kind numbering as createFromParcel, so each array's element type matches
     * the object built for that kind; unmatched kinds give PlayerEvent arrays, as the else branch
     * there does.
     */
    override fun newArray(size: Int): Array<out Any?> = when (kind) {
        0 -> arrayOfNulls<CustomDataEntityHolder2>(size)
        1 -> arrayOfNulls<WrappedParcelable>(size)
        2 -> arrayOfNulls<AdEnableConfig>(size)
        3 -> arrayOfNulls<PlacementConfig>(size)
        4 -> arrayOfNulls<PlacementPrimaryConfig>(size)
        5 -> arrayOfNulls<ParcelHolder>(size)
        6 -> arrayOfNulls<ParcelImpl>(size)
        7 -> arrayOfNulls<MediaBrowserCompat.MediaItem>(size)
        8 -> arrayOfNulls<MediaDescriptionCompat>(size)
        9 -> arrayOfNulls<MediaMetadataCompat>(size)
        10 -> arrayOfNulls<RatingCompat>(size)
        11 -> arrayOfNulls<androidx.fragment.app.b_2>(size)
        12 -> arrayOfNulls<androidx.fragment.app.c_2>(size)
        13 -> arrayOfNulls<c0_2>(size)
        14 -> arrayOfNulls<j0_2>(size)
        15 -> arrayOfNulls<n0_2>(size)
        16 -> arrayOfNulls<K>(size)
        17 -> arrayOfNulls<E0_2>(size)
        18 -> arrayOfNulls<F0_2>(size)
        19 -> arrayOfNulls<IndexedText>(size)
        20 -> arrayOfNulls<SavedStateHolder>(size)
        21 -> arrayOfNulls<V_2>(size)
        22 -> arrayOfNulls<com.google.android.material.datepicker.b_2>(size)
        23 -> arrayOfNulls<e_2>(size)
        24 -> arrayOfNulls<q_2>(size)
        25 -> arrayOfNulls<ServiceHolder>(size)
        26 -> arrayOfNulls<ParcelItemOne>(size)
        27 -> arrayOfNulls<ParcelItemTwo>(size)
        28 -> arrayOfNulls<PlayerState>(size)
        else -> arrayOfNulls<PlayerEvent>(size)
    }
}
