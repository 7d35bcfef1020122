/*
 * Immutable parcelable metadata entry made of a string key, raw value bytes and two ints. The
 * typeIndicator int decides how toString renders the bytes. equals compares the array contents
 * rather than the array reference, and hashCode mixes the same four fields, so equal entries hash
 * alike. writeToParcel and the Parcel constructor must keep the same field order: key, bytes,
 * locale, typeIndicator.
 */
package app.metadata2;

import android.os.Parcel;
import android.os.Parcelable;

import app.bytes.BytesUtil;
import app.contacts.model.ParcelUtils;
import app.hashing.HashUtils;
import app.media.Entry;
import app.media.util.ReleaseConfig;
import app.parcel3.MultiParcelCreator;

import java.util.Arrays;

public final class MdtaEntry implements Entry {
    public static final Parcelable.Creator<MdtaEntry> CREATOR = new MultiParcelCreator(2);
    public final String key;
    public final int locale;
    public final int typeIndicator;
    public final byte[] valueBytes;

    @Override
    public final int describeContents() {
        return 0;
    }

    public MdtaEntry(String key, byte[] valueBytes, int locale, int typeIndicator) {
        this.key = key;
        // The array reference is stored as passed, so later writes to the caller's array show up
        // in this entry and in its hash.
        this.valueBytes = valueBytes;
        this.locale = locale;
        this.typeIndicator = typeIndicator;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MdtaEntry.class != obj.getClass()) {
            return false;
        }
        MdtaEntry mdtaEntry = (MdtaEntry) obj;
        // key is dereferenced directly, so an entry with a null key throws here. Byte arrays match
        // when their contents match, for example two separate arrays both holding {1, 2}.
        if (!key.equals(mdtaEntry.key) || !Arrays.equals(valueBytes, mdtaEntry.valueBytes) || locale != mdtaEntry.locale || typeIndicator != mdtaEntry.typeIndicator) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds key, byte contents, locale and typeIndicator in that order with multiplier 31,
        // starting from 527. These are the same fields equals compares.
        return ((((HashUtils.combine(527, 31, key) + Arrays.hashCode(valueBytes)) * 31) + locale) * 31) + typeIndicator;
    }

    @Override
    public final String toString() {
        String value;
        byte[] bytes = this.valueBytes;
        int type = this.typeIndicator;
        // The rendering depends on the type: 1 goes through decodeUtf8, 23 is shown as a float, 67
        // is shown as an int, and any other type is shown as hex.
        if (type != 1) {
            if (type != 23) {
                if (type != 67) {
                    int sdkFlags = ReleaseConfig.FLAGS;
                    // Any other type is shown as lowercase hex.
                    StringBuilder stringBuilder = new StringBuilder(bytes.length * 2);
                    for (int index = 0; index < bytes.length; index++) {
                        // Each byte gives two hex digits, high nibble first. The & 15 strips the
                        // sign extension from the shift, so byte -85 gives (−6 & 15) = 10 and (−85
                        // & 15) = 11, which prints "ab".
                        stringBuilder.append(Character.forDigit((bytes[index] >> 4) & 15, 16));
                        stringBuilder.append(Character.forDigit(bytes[index] & 15, 16));
                    }
                    value = stringBuilder.toString();
                } else {
                    value = String.valueOf(BytesUtil.readInt(bytes));
                }
            } else {
                // The int read from the bytes is reinterpreted as IEEE-754 float bits, so bits
                // 0x3F800000 print as 1.0.
                value = String.valueOf(Float.intBitsToFloat(BytesUtil.readInt(bytes)));
            }
        } else {
            value = ReleaseConfig.decodeUtf8(bytes);
        }
        return ParcelUtils.join(new StringBuilder("mdta: key="), this.key, ", value=", value);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.key);
        parcel.writeByteArray(this.valueBytes);
        parcel.writeInt(this.locale);
        parcel.writeInt(this.typeIndicator);
    }

    public MdtaEntry(Parcel parcel) {
        String readString = parcel.readString();
        int sdkFlags = ReleaseConfig.FLAGS;
        this.key = readString;
        // Reads the array written by writeByteArray, so this must stay second, between the key
        // string and the two ints.
        this.valueBytes = parcel.createByteArray();
        this.locale = parcel.readInt();
        this.typeIndicator = parcel.readInt();
    }
}
