/*
 * Rebuilds one of many model types from a Parcel, with the type chosen by the integer kind given
 * when the creator is built. createFromParcel passes the parcel to a decoder lambda that reads
 * fields in order with Parcel's primitive readers and feeds them straight into a constructor.
 * newArray switches on the same kind, so both when expressions must map every kind to the same
 * type, with DefaultItem as the fallback in each. Throughout, Booleans travel as ints where any
 * nonzero value means true, and most nullable values are preceded by an int presence flag, with
 * the value read only when that flag is nonzero.
 */
package app.parcel

import attachment.AttachmentItem
import app.navigation.ProfileState
import share.ShareRecord
import timerange.TimeRange
import app.contacts.model.AccountEntry
import app.contacts.model.AccountItem
import app.contacts.model.AccountRecord
import app.contacts.model.AccountSnapshot
import app.contacts.model.AddressType
import app.contacts.model.BasicEntry
import app.contacts.model.BrasaTraViewModel
import app.contacts.model.ContactItem
import app.contacts.model.DefaultItem
import app.contacts.model.EmailType
import app.contacts.model.EventType
import app.contacts.model.FlagItem
import app.contacts.model.FolderEntry
import app.contacts.model.FolderItem
import app.contacts.model.HomeDetails
import app.contacts.model.HomeRecord
import app.contacts.model.HomeViewModel
import app.contacts.model.ImType
import app.contacts.model.LabelItem
import app.contacts.model.ListItemData
import app.contacts.model.NoteItem
import app.contacts.model.PhoneType
import app.contacts.model.ProjectEntry
import app.contacts.model.Reminder
import app.contacts.model.RelationType
import app.contacts.model.ScheduledItem
import app.contacts.model.SimpleEntry
import app.contacts.model.TaskItem
import app.contacts.model.TaskRecord
import app.contacts.model.ThreadItem
import app.crop.CompressFormatType
import app.crop.CropOptions
import app.crop.CropResult
import app.crop.FrameStyle
import app.crop.GuidelinesMode
import app.crop.ScaleMode
import app.crop.ShapeType
import app.parcel2.CustomDataEntityHolder
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.firebase.perf.metrics.Trace
import java.util.Date

/**
 * Parcelable creator shared by several parcelable types.
 *
 * [kind] selects which type is read from the parcel and which array type is created.
 */
class MultiParcelCreator(val kind: Int) : Parcelable.Creator<Any> {

    /** Reads the type selected by [kind]. */
    private val decoder: (Parcel) -> Any = { parcel ->
        when (kind) {
            // The no-argument constructor runs first, then the int code and the parcelable value
            // are read in that order and assigned. Kotlin evaluates constructor and apply
            // arguments left to right, so every branch reads fields in exactly the order they sit
            // in the parcel. Reordering any argument shifts every later read.
            0 -> TaggedValue().apply { code = parcel.readInt(); value = parcel.readParcelable(TaggedValue::class.java.classLoader) }
            // Kinds 1 to 4 hand the whole parcel to the type's own Parcel constructor, so those
            // types decide their own field order.
            1 -> AttachmentItem(parcel)
            // The second constructor argument is always false for this kind.
            2 -> Trace(parcel, false)
            3 -> ProfileState(parcel)
            4 -> ShareRecord(parcel)
            // The first long becomes the first constructor argument and the second long the
            // second. A parcel holding 100 then 200 yields TimeRange(100, 200).
            5 -> TimeRange(parcel.readLong(), parcel.readLong())
            // The serialized Exception may be null. The float array is required, and a null array
            // throws NullPointerException. Two Rects and two ints follow.
            6 -> CropResult(parcel.readParcelable(Uri::class.java.classLoader), parcel.readParcelable(Uri::class.java.classLoader), parcel.readSerializable() as Exception?, parcel.createFloatArray()!!, parcel.readParcelable(Rect::class.java.classLoader), parcel.readParcelable(Rect::class.java.classLoader), parcel.readInt(), parcel.readInt())
            // Enums are sent by constant name and rebuilt with valueOf, so renaming an enum
            // constant breaks parcels written before the rename with IllegalArgumentException.
            // Nullable ints use the presence pattern: the flag 0 yields null and reads nothing
            // more, while 1 followed by 42 yields 42. CharSequences go through
            // TextUtils.CHAR_SEQUENCE_CREATOR.
            7 -> CropOptions(parcel.readInt() != 0, parcel.readInt() != 0, GuidelinesMode.valueOf(parcel.readString()!!), ShapeType.valueOf(parcel.readString()!!), parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), FrameStyle.valueOf(parcel.readString()!!), ScaleMode.valueOf(parcel.readString()!!), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt(), parcel.readFloat(), parcel.readInt() != 0, parcel.readInt(), parcel.readInt(), parcel.readFloat(), parcel.readInt(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readInt(), parcel.readInt(), parcel.readFloat(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel), parcel.readInt(), if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readParcelable(CropOptions::class.java.classLoader)!!, Bitmap.CompressFormat.valueOf(parcel.readString()!!), parcel.readInt(), parcel.readInt(), parcel.readInt(), CompressFormatType.valueOf(parcel.readString()!!), parcel.readInt() != 0, parcel.readParcelable(CropOptions::class.java.classLoader), parcel.readInt(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt(), parcel.readInt() != 0, parcel.readInt() != 0, TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel), parcel.readInt(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString(), parcel.createStringArrayList(), parcel.readFloat(), parcel.readInt(), parcel.readString()!!, parcel.readInt(), if (parcel.readInt() == 0) null else parcel.readInt(), if (parcel.readInt() == 0) null else parcel.readInt(), if (parcel.readInt() == 0) null else parcel.readInt(), if (parcel.readInt() == 0) null else parcel.readInt())
            // The layout is three longs, two flags, an optional AddressType, nine nullable strings
            // and a trailing flag. NoteItem at kind 16 reads the identical sequence.
            8 -> ProjectEntry(parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readInt() != 0, parcel.readInt() != 0, if (parcel.readInt() == 0) null else AddressType.valueOf(parcel.readString()!!), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0)
            // The account list is an int count followed by that many AccountRecord entries. A
            // count of zero or below reads no entries, because repeat does nothing for such
            // counts. The Date cast is non-null, so a null serializable throws. The next-to-last
            // argument is a nullable Boolean built from two ints: 0 gives null, 1 then 0 gives
            // false, and 1 then 1 gives true. HomeDetails is read through its CREATOR only when
            // its presence flag is nonzero.
            9 -> HomeRecord(parcel.readLong(), parcel.readString()!!, ArrayList<AccountRecord>().apply { repeat(parcel.readInt()) { add(AccountRecord.CREATOR.createFromParcel(parcel)) } }, parcel.readString(), parcel.readString(), parcel.readSerializable() as Date, if (parcel.readInt() == 0) null else HomeDetails.CREATOR.createFromParcel(parcel), if (parcel.readInt() == 0) null else parcel.readLong(), parcel.readParcelable(HomeRecord::class.java.classLoader), parcel.readParcelable(HomeRecord::class.java.classLoader), if (parcel.readInt() != 0) parcel.readInt() != 0 else null, parcel.readInt() != 0)
            // The layout is three longs, two flags, an optional EmailType, two strings and a flag,
            // the same as BrasaTraViewModel at kind 18.
            10 -> ListItemData(parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readInt() != 0, parcel.readInt() != 0, if (parcel.readInt() == 0) null else EmailType.valueOf(parcel.readString()!!), parcel.readString(), parcel.readString(), parcel.readInt() != 0)
            // The Reminder is read inline through its CREATOR only when its presence flag is
            // nonzero. TaskItem at kind 19 uses the same layout.
            11 -> TaskRecord(parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readInt() != 0, parcel.readInt() != 0, if (parcel.readInt() == 0) null else EventType.valueOf(parcel.readString()!!), parcel.readString(), if (parcel.readInt() != 0) Reminder.CREATOR.createFromParcel(parcel) else null, parcel.readInt() != 0)
            // The first int is optional and behind a presence flag. Two plain ints and a flag
            // follow.
            12 -> Reminder(if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt() != 0)
            // The two strings are required, and a null either one throws. The parcelable at the
            // seventh position is also required. AccountEntry at kind 20 reads the same sequence.
            13 -> AccountItem(parcel.readLong(), parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readParcelable(AccountItem::class.java.classLoader)!!, parcel.readString(), parcel.readInt() != 0)
            // The optional long after the two flags is read only when its presence int is nonzero.
            14 -> ScheduledItem(parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readInt() != 0, parcel.readInt() != 0, if (parcel.readInt() == 0) null else parcel.readLong(), parcel.readInt() != 0)
            // This is the same shape as kind 10, with an optional ImType in place of the
            // EmailType. FolderEntry at kind 21 matches it.
            15 -> FolderItem(parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readInt() != 0, parcel.readInt() != 0, if (parcel.readInt() == 0) null else ImType.valueOf(parcel.readString()!!), parcel.readString(), parcel.readString(), parcel.readInt() != 0)
            16 -> NoteItem(parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readInt() != 0, parcel.readInt() != 0, if (parcel.readInt() == 0) null else AddressType.valueOf(parcel.readString()!!), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0)
            // This mirrors kind 9, except that AccountSnapshot entries fill the list and the
            // seventh argument comes from readParcelable instead of a flag and a CREATOR. The
            // nullable Boolean here also reads 0 as null and otherwise takes the next int as the
            // value.
            17 -> HomeViewModel(parcel.readLong(), parcel.readString()!!, ArrayList<AccountSnapshot>().apply { repeat(parcel.readInt()) { add(AccountSnapshot.CREATOR.createFromParcel(parcel)) } }, parcel.readString(), parcel.readString(), parcel.readSerializable() as Date, parcel.readParcelable(HomeViewModel::class.java.classLoader), if (parcel.readInt() == 0) null else parcel.readLong(), parcel.readParcelable(HomeViewModel::class.java.classLoader), parcel.readParcelable(HomeViewModel::class.java.classLoader), if (parcel.readInt() == 0) null else parcel.readInt() != 0, parcel.readInt() != 0)
            18 -> BrasaTraViewModel(parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readInt() != 0, parcel.readInt() != 0, if (parcel.readInt() == 0) null else EmailType.valueOf(parcel.readString()!!), parcel.readString(), parcel.readString(), parcel.readInt() != 0)
            19 -> TaskItem(parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readInt() != 0, parcel.readInt() != 0, if (parcel.readInt() == 0) null else EventType.valueOf(parcel.readString()!!), parcel.readString(), if (parcel.readInt() != 0) Reminder.CREATOR.createFromParcel(parcel) else null, parcel.readInt() != 0)
            20 -> AccountEntry(parcel.readLong(), parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readParcelable(AccountEntry::class.java.classLoader)!!, parcel.readString(), parcel.readInt() != 0)
            21 -> FolderEntry(parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readInt() != 0, parcel.readInt() != 0, if (parcel.readInt() == 0) null else ImType.valueOf(parcel.readString()!!), parcel.readString(), parcel.readString(), parcel.readInt() != 0)
            // This layout has no optional enum slot, so nine nullable strings follow the two flags
            // directly.
            22 -> ThreadItem(parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0)
            // SimpleEntry and BasicEntry at kind 24 share this layout: three longs, two flags, one
            // string and a flag.
            23 -> SimpleEntry(parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString(), parcel.readInt() != 0)
            24 -> BasicEntry(parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString(), parcel.readInt() != 0)
            // Two nullable Booleans surround an optional parcelable. Each Boolean costs one int
            // when null and two ints when present.
            25 -> FlagItem(parcel.readLong(), if (parcel.readInt() == 0) null else parcel.readInt() != 0, parcel.readParcelable(FlagItem::class.java.classLoader), if (parcel.readInt() == 0) null else parcel.readInt() != 0, parcel.readInt() != 0)
            // This is the same prefix as kind 22 with seven strings instead of nine.
            26 -> ContactItem(parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0)
            // The optional PhoneType is read by name only when its flag is nonzero, and three
            // strings follow it.
            27 -> LabelItem(parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readInt() != 0, parcel.readInt() != 0, if (parcel.readInt() == 0) null else PhoneType.valueOf(parcel.readString()!!), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0)
            // Each list is an int count followed by that many parcelables, and any element may be
            // null. The trailing map reads a count, then a required string key and a
            // CustomDataEntityHolder for each entry. A key that repeats replaces the earlier
            // entry, so the map can end up smaller than the count.
            28 -> AccountSnapshot(parcel.readLong(), parcel.readLong(), parcel.readParcelable(AccountSnapshot::class.java.classLoader)!!, parcel.readString(), parcel.readString(), parcel.readString(), ArrayList<Parcelable?>().apply { repeat(parcel.readInt()) { add(parcel.readParcelable(AccountSnapshot::class.java.classLoader)) } }, ArrayList<Parcelable?>().apply { repeat(parcel.readInt()) { add(parcel.readParcelable(AccountSnapshot::class.java.classLoader)) } }, ArrayList<Parcelable?>().apply { repeat(parcel.readInt()) { add(parcel.readParcelable(AccountSnapshot::class.java.classLoader)) } }, ArrayList<Parcelable?>().apply { repeat(parcel.readInt()) { add(parcel.readParcelable(AccountSnapshot::class.java.classLoader)) } }, ArrayList<Parcelable?>().apply { repeat(parcel.readInt()) { add(parcel.readParcelable(AccountSnapshot::class.java.classLoader)) } }, parcel.readParcelable(AccountSnapshot::class.java.classLoader), parcel.readParcelable(AccountSnapshot::class.java.classLoader), parcel.readParcelable(AccountSnapshot::class.java.classLoader), parcel.readParcelable(AccountSnapshot::class.java.classLoader), parcel.readParcelable(AccountSnapshot::class.java.classLoader), ArrayList<Parcelable?>().apply { repeat(parcel.readInt()) { add(parcel.readParcelable(AccountSnapshot::class.java.classLoader)) } }, parcel.readParcelable(AccountSnapshot::class.java.classLoader), ArrayList<Parcelable?>().apply { repeat(parcel.readInt()) { add(parcel.readParcelable(AccountSnapshot::class.java.classLoader)) } }, parcel.readParcelable(AccountSnapshot::class.java.classLoader), ArrayList<Parcelable?>().apply { repeat(parcel.readInt()) { add(parcel.readParcelable(AccountSnapshot::class.java.classLoader)) } }, mutableMapOf<String, CustomDataEntityHolder>().apply { repeat(parcel.readInt()) { put(parcel.readString()!!, CustomDataEntityHolder.CREATOR.createFromParcel(parcel)) } }, parcel.readInt() != 0)
            else -> DefaultItem(parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readInt() != 0, parcel.readInt() != 0, if (parcel.readInt() == 0) null else RelationType.valueOf(parcel.readString()!!), parcel.readString(), parcel.readString(), parcel.readInt() != 0)
        }
    }

    /**
     * The result is typed Any, so the caller must cast it to the type that matches kind.
     */
    override fun createFromParcel(parcel: Parcel): Any = decoder(parcel)

    /**
     * The array's element type follows kind so that it can hold the objects createFromParcel
     * builds for the same kind. A negative size makes arrayOfNulls throw
     * NegativeArraySizeException.
     */
    override fun newArray(size: Int): Array<out Any?> {
        return when (kind) {
            // Each branch must name the same type as the decoder branch with the same number. For
            // example, kind 5 is TimeRange in both.
            0 -> arrayOfNulls<TaggedValue>(size)
            1 -> arrayOfNulls<AttachmentItem>(size)
            2 -> arrayOfNulls<Trace>(size)
            3 -> arrayOfNulls<ProfileState>(size)
            4 -> arrayOfNulls<ShareRecord>(size)
            5 -> arrayOfNulls<TimeRange>(size)
            // Kind 6 yields CropResult arrays and kind 7 yields CropOptions arrays, matching the
            // two crop decoders.
            6 -> arrayOfNulls<CropResult>(size)
            7 -> arrayOfNulls<CropOptions>(size)
            8 -> arrayOfNulls<ProjectEntry>(size)
            9 -> arrayOfNulls<HomeRecord>(size)
            10 -> arrayOfNulls<ListItemData>(size)
            11 -> arrayOfNulls<TaskRecord>(size)
            12 -> arrayOfNulls<Reminder>(size)
            13 -> arrayOfNulls<AccountItem>(size)
            14 -> arrayOfNulls<ScheduledItem>(size)
            15 -> arrayOfNulls<FolderItem>(size)
            16 -> arrayOfNulls<NoteItem>(size)
            // Kinds 17 and 18 hold the two view model types, in the same order as the decoder.
            17 -> arrayOfNulls<HomeViewModel>(size)
            18 -> arrayOfNulls<BrasaTraViewModel>(size)
            19 -> arrayOfNulls<TaskItem>(size)
            20 -> arrayOfNulls<AccountEntry>(size)
            21 -> arrayOfNulls<FolderEntry>(size)
            22 -> arrayOfNulls<ThreadItem>(size)
            23 -> arrayOfNulls<SimpleEntry>(size)
            24 -> arrayOfNulls<BasicEntry>(size)
            25 -> arrayOfNulls<FlagItem>(size)
            26 -> arrayOfNulls<ContactItem>(size)
            27 -> arrayOfNulls<LabelItem>(size)
            // Kind 28 is the highest explicit case. Any other value, including a negative one,
            // falls to the DefaultItem array, just as it falls to DefaultItem in the decoder.
            28 -> arrayOfNulls<AccountSnapshot>(size)
            else -> arrayOfNulls<DefaultItem>(size)
        }
    }
}
