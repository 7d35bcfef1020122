/*
 * Rebuilds model objects from an Android Parcel and allocates typed arrays for them, using a
 * single Parcelable.Creator whose integer type picks the class. createFromParcel reads primitive
 * fields in a fixed order. It turns ints into booleans and uses a leading int as a null marker for
 * optional values, enum names and nested objects. The composite cases (14, 24, 27) read counted
 * lists through ParcelUtils.readInto and hand each nested element to that class's own CREATOR, so
 * they depend on those creators reading exactly what their writers wrote. newArray mirrors the
 * same type numbers, and any type outside 0 to 28 maps to CustomDataEntityHolder in both methods.
 */
package app.contacts.model

import android.accounts.Account
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.parcel2.CustomDataEntityHolder
import app.parcel2.CustomDataEntityHolder2

// One creator shared by many parcelable classes; type selects the class that is read and allocated.
class TypedParcelCreator(val type: Int) : Parcelable.Creator<Any> {
    /**
     * Fields are read strictly left to right because Kotlin evaluates constructor arguments in
     * order, so each argument list must match the writer's field order exactly. Swapping two
     * arguments of the same primitive type silently misassigns values rather than failing. A
     * boolean is stored as an int, where any nonzero value is true.
     */
    override fun createFromParcel(parcel: Parcel): Any = when (type) {
        // Layout: three longs, two int-encoded booleans, one nullable string, one trailing
        // boolean. For example, longs 5, 7, 9 followed by ints 1 and 0, the string, then int 2
        // yield a record with flags true and false and a final flag of true, since 2 is nonzero.
        0 -> CallRecord(parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString(), parcel.readInt() != 0)
        1 -> BrasaTraUiState(parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString(), parcel.readInt() != 0)
        // Same three longs and two booleans as case 0, then nine nullable strings read in order,
        // then a trailing boolean; a null from readString() is passed through unchanged.
        2 -> ContactRecord(parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0)
        // The first int is a presence marker: 0 means the enum type is null and no name follows.
        // Otherwise a name string follows and valueOf maps it back, throwing
        // IllegalArgumentException for a name the enum lacks. The nine strings after it are
        // non-null asserted, so a null string in the parcel throws NullPointerException.
        3 -> AddressItem(
            if (parcel.readInt() == 0) null else AddressType.valueOf(parcel.readString()!!),
            parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0, parcel.readInt() != 0
        )
        // Same marker-then-enum-name pattern as case 3, followed by two required strings and two
        // booleans. For example, the sequence 0, a, b, 1, 0 gives a null type, the strings a and
        // b, then true and false.
        4 -> EmailItem(
            if (parcel.readInt() == 0) null else EmailType.valueOf(parcel.readString()!!),
            parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0, parcel.readInt() != 0
        )
        // The optional reminder has its own presence int. Only when it is nonzero is
        // Reminder.CREATOR invoked, and that creator then consumes the nested fields from the same
        // parcel position.
        5 -> EventItem(
            if (parcel.readInt() == 0) null else EventType.valueOf(parcel.readString()!!),
            parcel.readString()!!, if (parcel.readInt() != 0) Reminder.CREATOR.createFromParcel(parcel) else null, parcel.readInt() != 0, parcel.readInt() != 0
        )
        // An optional long is written as a marker int followed by the long. With marker 0 no long
        // is read, so the next int is already the first boolean.
        6 -> ThemeStateCopier(if (parcel.readInt() == 0) null else parcel.readLong(), parcel.readInt() != 0, parcel.readInt() != 0)
        // Mirrors case 4, with the enum taken from ImType instead.
        7 -> ImItem(
            if (parcel.readInt() == 0) null else ImType.valueOf(parcel.readString()!!),
            parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0, parcel.readInt() != 0
        )
        // Nine nullable strings then two booleans. Unlike the item classes with enum markers,
        // there is no presence int, so a null string is taken as written.
        8 -> ContactDetails(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0)
        9 -> NoteItem(parcel.readString()!!, parcel.readInt() != 0, parcel.readInt() != 0)
        10 -> TagItem(parcel.readString()!!, parcel.readInt() != 0, parcel.readInt() != 0)
        // Each nullable Boolean takes one or two ints: 0 alone gives null and consumes one int, 1
        // then 0 gives false, and 1 then 3 gives true. The Uri between them is read with
        // readParcelable using this class's class loader and may be null.
        11 -> PhotoItem(if (parcel.readInt() == 0) null else parcel.readInt() != 0, parcel.readParcelable<Uri>(PhotoItem::class.java.classLoader), if (parcel.readInt() == 0) null else parcel.readInt() != 0, parcel.readInt() != 0)
        12 -> WebsiteItem(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0)
        // Like case 4, but with three required strings after the optional PhoneType name.
        13 -> PhoneItem(if (parcel.readInt() == 0) null else PhoneType.valueOf(parcel.readString()!!), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0, parcel.readInt() != 0)
        14 -> {
            // The account is read first, then the string, then each list as a count followed by
            // its elements; the writer must emit these sections in exactly this order.
            val account = parcel.readParcelable<Account>(AccountSnapshot::class.java.classLoader)
            val text = parcel.readString()
            val addressCount = parcel.readInt()
            // The count sizes the list up front. A negative count makes the ArrayList constructor
            // throw IllegalArgumentException, and a count of 0 skips the loop and leaves the list
            // empty.
            val addresses = ArrayList<AddressItem>(addressCount)
            var index = 0
            while (index != addressCount) {
                // readInto returns the index to continue from, and the loop ends only when that
                // index equals the count read above, so each call must advance the index to land
                // exactly on it.
                index = ParcelUtils.readInto(AddressItem.CREATOR, parcel, addresses, index, 1)
            }
            val emailCount = parcel.readInt()
            val emails = ArrayList<EmailItem>(emailCount)
            index = 0
            while (index != emailCount) {
                index = ParcelUtils.readInto(EmailItem.CREATOR, parcel, emails, index, 1)
            }
            val eventCount = parcel.readInt()
            val events = ArrayList<EventItem>(eventCount)
            index = 0
            while (index != eventCount) {
                index = ParcelUtils.readInto(EventItem.CREATOR, parcel, events, index, 1)
            }
            val themeStateCount = parcel.readInt()
            val themeStates = ArrayList<ThemeStateCopier>(themeStateCount)
            index = 0
            while (index != themeStateCount) {
                index = ParcelUtils.readInto(ThemeStateCopier.CREATOR, parcel, themeStates, index, 1)
            }
            val imCount = parcel.readInt()
            val ims = ArrayList<ImItem>(imCount)
            index = 0
            while (index != imCount) {
                index = ParcelUtils.readInto(ImItem.CREATOR, parcel, ims, index, 1)
            }
            // Each single optional object is a presence int followed, only when that int is
            // nonzero, by the nested object's fields, read by its own creator.
            val details = if (parcel.readInt() == 0) null else ContactDetails.CREATOR.createFromParcel(parcel)
            val note = if (parcel.readInt() == 0) null else NoteItem.CREATOR.createFromParcel(parcel)
            val tag = if (parcel.readInt() == 0) null else TagItem.CREATOR.createFromParcel(parcel)
            val photo = if (parcel.readInt() == 0) null else PhotoItem.CREATOR.createFromParcel(parcel)
            val website = if (parcel.readInt() == 0) null else WebsiteItem.CREATOR.createFromParcel(parcel)
            val phoneCount = parcel.readInt()
            val phones = ArrayList<PhoneItem>(phoneCount)
            index = 0
            while (index != phoneCount) {
                index = ParcelUtils.readInto(PhoneItem.CREATOR, parcel, phones, index, 1)
            }
            val link = if (parcel.readInt() == 0) null else LinkItem.CREATOR.createFromParcel(parcel)
            val relationCount = parcel.readInt()
            val relations = ArrayList<RelationItem>(relationCount)
            index = 0
            while (index != relationCount) {
                index = ParcelUtils.readInto(RelationItem.CREATOR, parcel, relations, index, 1)
            }
            val nickname = if (parcel.readInt() == 0) null else NicknameItem.CREATOR.createFromParcel(parcel)
            val sipCount = parcel.readInt()
            val sips = ArrayList<SipItem>(sipCount)
            index = 0
            while (index != sipCount) {
                index = ParcelUtils.readInto(SipItem.CREATOR, parcel, sips, index, 1)
            }
            val customDataCount = parcel.readInt()
            // Keys are read as nullable strings, so one null key is allowed. A repeated key
            // replaces the earlier value while keeping its original insertion position, so the map
            // can end up with fewer entries than the count.
            val customData = LinkedHashMap<String?, CustomDataEntityHolder>(customDataCount)
            repeat(customDataCount) {
                customData[parcel.readString()] = CustomDataEntityHolder.CREATOR.createFromParcel(parcel)
            }
            // The trailing boolean must be read last, after the map, to match the final
            // constructor argument.
            val flag = parcel.readInt() != 0
            AccountSnapshot(account, text, addresses, emails, events, themeStates, ims, details, note, tag, photo, website, phones, link, relations, nickname, sips, customData, flag)
        }
        // Same shape as case 4, with RelationType as the enum.
        15 -> RelationItem(if (parcel.readInt() == 0) null else RelationType.valueOf(parcel.readString()!!), parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0, parcel.readInt() != 0)
        16 -> NicknameItem(parcel.readString()!!, parcel.readInt() != 0, parcel.readInt() != 0)
        17 -> SipItem(parcel.readString()!!, parcel.readInt() != 0, parcel.readInt() != 0)
        // Shares the exact layout of cases 0, 1, 19, 26 and 28, so one wire format fits all six;
        // only the type number decides which class is built.
        18 -> EventRecord(parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString(), parcel.readInt() != 0)
        19 -> TaskItem(parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString(), parcel.readInt() != 0)
        // A leading long, then the nullable Boolean, Uri and nullable Boolean pattern of case 11,
        // then one more boolean.
        20 -> AttachmentEntry(parcel.readLong(), if (parcel.readInt() == 0) null else parcel.readInt() != 0, parcel.readParcelable<Uri>(AttachmentEntry::class.java.classLoader), if (parcel.readInt() == 0) null else parcel.readInt() != 0, parcel.readInt() != 0)
        21 -> GroupRecord(parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0)
        // Puts the record header of case 0 (three longs, two booleans) in front of the
        // PhoneItem-style fields, reusing PhoneType for the enum.
        22 -> GroupItem(parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readInt() != 0, parcel.readInt() != 0, if (parcel.readInt() == 0) null else PhoneType.valueOf(parcel.readString()!!), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0)
        // The nullable long uses the same marker-then-value encoding as case 6, placed after the
        // record header.
        23 -> LinkItem(parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readInt() != 0, parcel.readInt() != 0, if (parcel.readInt() == 0) null else parcel.readLong(), parcel.readInt() != 0)
        24 -> {
            // Two longs come before the account here, unlike case 14 where the account comes
            // first. Then come three nullable strings and the list and optional sections in the
            // order below.
            val profileId = parcel.readLong()
            val otherId = parcel.readLong()
            val account = parcel.readParcelable<Account>(AttachmentRecord::class.java.classLoader)
            val text1 = parcel.readString()
            val text2 = parcel.readString()
            val text3 = parcel.readString()
            val projectEntryCount = parcel.readInt()
            val projectEntries = ArrayList<ProjectEntry>(projectEntryCount)
            var index = 0
            while (index != projectEntryCount) {
                index = ParcelUtils.readInto(ProjectEntry.CREATOR, parcel, projectEntries, index, 1)
            }
            val listItemCount = parcel.readInt()
            val listItems = ArrayList<ListItemData>(listItemCount)
            index = 0
            while (index != listItemCount) {
                index = ParcelUtils.readInto(ListItemData.CREATOR, parcel, listItems, index, 1)
            }
            val taskRecordCount = parcel.readInt()
            val taskRecords = ArrayList<TaskRecord>(taskRecordCount)
            index = 0
            while (index != taskRecordCount) {
                index = ParcelUtils.readInto(TaskRecord.CREATOR, parcel, taskRecords, index, 1)
            }
            val scheduledCount = parcel.readInt()
            val scheduledItems = ArrayList<ScheduledItem>(scheduledCount)
            index = 0
            while (index != scheduledCount) {
                index = ParcelUtils.readInto(ScheduledItem.CREATOR, parcel, scheduledItems, index, 1)
            }
            val folderCount = parcel.readInt()
            val folderItems = ArrayList<FolderItem>(folderCount)
            index = 0
            while (index != folderCount) {
                index = ParcelUtils.readInto(FolderItem.CREATOR, parcel, folderItems, index, 1)
            }
            // Five optional single objects are read in a row, each with its own presence int, so a
            // parcel with all five absent holds just five zero ints here.
            val contact = if (parcel.readInt() == 0) null else ContactRecord.CREATOR.createFromParcel(parcel)
            val eventRecord = if (parcel.readInt() == 0) null else EventRecord.CREATOR.createFromParcel(parcel)
            val taskItem = if (parcel.readInt() == 0) null else TaskItem.CREATOR.createFromParcel(parcel)
            val attachment = if (parcel.readInt() == 0) null else AttachmentEntry.CREATOR.createFromParcel(parcel)
            val groupRecord = if (parcel.readInt() == 0) null else GroupRecord.CREATOR.createFromParcel(parcel)
            val groupItemCount = parcel.readInt()
            val groupItems = ArrayList<GroupItem>(groupItemCount)
            index = 0
            while (index != groupItemCount) {
                index = ParcelUtils.readInto(GroupItem.CREATOR, parcel, groupItems, index, 1)
            }
            val link = if (parcel.readInt() == 0) null else LinkItem.CREATOR.createFromParcel(parcel)
            val projectRecordCount = parcel.readInt()
            val projectRecords = ArrayList<ProjectRecord>(projectRecordCount)
            index = 0
            while (index != projectRecordCount) {
                index = ParcelUtils.readInto(ProjectRecord.CREATOR, parcel, projectRecords, index, 1)
            }
            val projectMeta = if (parcel.readInt() == 0) null else ProjectMeta.CREATOR.createFromParcel(parcel)
            val noteRecordCount = parcel.readInt()
            val noteRecords = ArrayList<NoteRecord>(noteRecordCount)
            index = 0
            while (index != noteRecordCount) {
                index = ParcelUtils.readInto(NoteRecord.CREATOR, parcel, noteRecords, index, 1)
            }
            val customDataCount = parcel.readInt()
            // Values use CustomDataEntityHolder2 here rather than the CustomDataEntityHolder used
            // by case 14. The map encoding is the same, but the two composite layouts are not
            // interchangeable.
            val customData = LinkedHashMap<String?, CustomDataEntityHolder2>(customDataCount)
            repeat(customDataCount) {
                customData[parcel.readString()] = CustomDataEntityHolder2.CREATOR.createFromParcel(parcel)
            }
            val flag = parcel.readInt() != 0
            // Argument order matches the read order above; reordering the reads without reordering
            // the arguments would shift every later field.
            AttachmentRecord(profileId, otherId, account, text1, text2, text3, projectEntries, listItems, taskRecords, scheduledItems, folderItems, contact, eventRecord, taskItem, attachment, groupRecord, groupItems, link, projectRecords, projectMeta, noteRecords, customData, flag)
        }
        25 -> ProjectRecord(parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readInt() != 0, parcel.readInt() != 0, if (parcel.readInt() == 0) null else RelationType.valueOf(parcel.readString()!!), parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0)
        26 -> ProjectMeta(parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString(), parcel.readInt() != 0)
        27 -> {
            // Field for field this is the same layout as case 24, differing only in the class
            // built and the class loader passed for the account. A parcel that case 24 can read is
            // therefore read identically here.
            val profileId = parcel.readLong()
            val otherId = parcel.readLong()
            val account = parcel.readParcelable<Account>(ProjectRecordFull::class.java.classLoader)
            val text1 = parcel.readString()
            val text2 = parcel.readString()
            val text3 = parcel.readString()
            val projectEntryCount = parcel.readInt()
            val projectEntries = ArrayList<ProjectEntry>(projectEntryCount)
            var index = 0
            while (index != projectEntryCount) {
                index = ParcelUtils.readInto(ProjectEntry.CREATOR, parcel, projectEntries, index, 1)
            }
            val listItemCount = parcel.readInt()
            val listItems = ArrayList<ListItemData>(listItemCount)
            index = 0
            while (index != listItemCount) {
                index = ParcelUtils.readInto(ListItemData.CREATOR, parcel, listItems, index, 1)
            }
            val taskRecordCount = parcel.readInt()
            val taskRecords = ArrayList<TaskRecord>(taskRecordCount)
            index = 0
            while (index != taskRecordCount) {
                index = ParcelUtils.readInto(TaskRecord.CREATOR, parcel, taskRecords, index, 1)
            }
            val scheduledCount = parcel.readInt()
            val scheduledItems = ArrayList<ScheduledItem>(scheduledCount)
            index = 0
            while (index != scheduledCount) {
                index = ParcelUtils.readInto(ScheduledItem.CREATOR, parcel, scheduledItems, index, 1)
            }
            val folderCount = parcel.readInt()
            val folderItems = ArrayList<FolderItem>(folderCount)
            index = 0
            while (index != folderCount) {
                index = ParcelUtils.readInto(FolderItem.CREATOR, parcel, folderItems, index, 1)
            }
            val contact = if (parcel.readInt() == 0) null else ContactRecord.CREATOR.createFromParcel(parcel)
            val eventRecord = if (parcel.readInt() == 0) null else EventRecord.CREATOR.createFromParcel(parcel)
            val taskItem = if (parcel.readInt() == 0) null else TaskItem.CREATOR.createFromParcel(parcel)
            val attachment = if (parcel.readInt() == 0) null else AttachmentEntry.CREATOR.createFromParcel(parcel)
            val groupRecord = if (parcel.readInt() == 0) null else GroupRecord.CREATOR.createFromParcel(parcel)
            val groupItemCount = parcel.readInt()
            val groupItems = ArrayList<GroupItem>(groupItemCount)
            index = 0
            while (index != groupItemCount) {
                index = ParcelUtils.readInto(GroupItem.CREATOR, parcel, groupItems, index, 1)
            }
            val link = if (parcel.readInt() == 0) null else LinkItem.CREATOR.createFromParcel(parcel)
            val projectRecordCount = parcel.readInt()
            val projectRecords = ArrayList<ProjectRecord>(projectRecordCount)
            index = 0
            while (index != projectRecordCount) {
                index = ParcelUtils.readInto(ProjectRecord.CREATOR, parcel, projectRecords, index, 1)
            }
            val projectMeta = if (parcel.readInt() == 0) null else ProjectMeta.CREATOR.createFromParcel(parcel)
            val noteRecordCount = parcel.readInt()
            val noteRecords = ArrayList<NoteRecord>(noteRecordCount)
            index = 0
            while (index != noteRecordCount) {
                index = ParcelUtils.readInto(NoteRecord.CREATOR, parcel, noteRecords, index, 1)
            }
            val customDataCount = parcel.readInt()
            val customData = LinkedHashMap<String?, CustomDataEntityHolder2>(customDataCount)
            repeat(customDataCount) {
                customData[parcel.readString()] = CustomDataEntityHolder2.CREATOR.createFromParcel(parcel)
            }
            val flag = parcel.readInt() != 0
            ProjectRecordFull(profileId, otherId, account, text1, text2, text3, projectEntries, listItems, taskRecords, scheduledItems, folderItems, contact, eventRecord, taskItem, attachment, groupRecord, groupItems, link, projectRecords, projectMeta, noteRecords, customData, flag)
        }
        28 -> NoteRecord(parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString(), parcel.readInt() != 0)
        else -> {
            // Any type outside 0 to 28, including negative numbers, lands here. The layout is an
            // entry count, that many parcelables, a type name and a boolean.
            val entryCount = parcel.readInt()
            val entries = ArrayList<Parcelable?>(entryCount)
            repeat(entryCount) {
                // Each entry is read with readParcelable and may be null; the list keeps nulls in
                // place, so its size always equals the count.
                entries.add(parcel.readParcelable<Parcelable>(CustomDataEntityHolder::class.java.classLoader))
            }
            // The type name comes after the entries, so it cannot steer how the entries are read;
            // ParcelUtils.typeFromName converts it.
            val entryType = ParcelUtils.typeFromName(parcel.readString())
            CustomDataEntityHolder(entryType, entries, parcel.readInt() != 0)
        }
    }
    /**
     * Returns an array of nulls of the requested size, typed to the same class that
     * createFromParcel builds for this type, so typed-array reads get the right element type. The
     * type numbers here must stay in step with those above.
     */
    override fun newArray(size: Int): Array<out Any?> = when (type) {
        0 -> arrayOfNulls<CallRecord>(size)
        1 -> arrayOfNulls<BrasaTraUiState>(size)
        2 -> arrayOfNulls<ContactRecord>(size)
        3 -> arrayOfNulls<AddressItem>(size)
        4 -> arrayOfNulls<EmailItem>(size)
        5 -> arrayOfNulls<EventItem>(size)
        6 -> arrayOfNulls<ThemeStateCopier>(size)
        7 -> arrayOfNulls<ImItem>(size)
        8 -> arrayOfNulls<ContactDetails>(size)
        9 -> arrayOfNulls<NoteItem>(size)
        10 -> arrayOfNulls<TagItem>(size)
        11 -> arrayOfNulls<PhotoItem>(size)
        12 -> arrayOfNulls<WebsiteItem>(size)
        13 -> arrayOfNulls<PhoneItem>(size)
        14 -> arrayOfNulls<AccountSnapshot>(size)
        15 -> arrayOfNulls<RelationItem>(size)
        16 -> arrayOfNulls<NicknameItem>(size)
        17 -> arrayOfNulls<SipItem>(size)
        18 -> arrayOfNulls<EventRecord>(size)
        19 -> arrayOfNulls<TaskItem>(size)
        20 -> arrayOfNulls<AttachmentEntry>(size)
        21 -> arrayOfNulls<GroupRecord>(size)
        22 -> arrayOfNulls<GroupItem>(size)
        23 -> arrayOfNulls<LinkItem>(size)
        24 -> arrayOfNulls<AttachmentRecord>(size)
        25 -> arrayOfNulls<ProjectRecord>(size)
        26 -> arrayOfNulls<ProjectMeta>(size)
        27 -> arrayOfNulls<ProjectRecordFull>(size)
        28 -> arrayOfNulls<NoteRecord>(size)
        else -> arrayOfNulls<CustomDataEntityHolder>(size)
    }
}
