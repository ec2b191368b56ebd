/*
 * A Parcelable holding a key and a value, both strings. writeToParcel writes the key then the
 * value, and the Parcel constructor, reached through CREATOR, reads them back in that order; as
 * both are strings, a mismatch would silently swap them rather than fail.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of a ParcelPayload's extras.
 */
@SuppressLint("BanParcelableUsage")
public final class ParcelTag implements Parcelable {
    public static final Parcelable.Creator<ParcelTag> CREATOR = new Parcelable.Creator<ParcelTag>() {
        public ParcelTag createFromParcel(Parcel source) {
            return new ParcelTag(source);
        }
        public ParcelTag[] newArray(int size) {
            return new ParcelTag[size];
        }
    };

    public String key;
    public String value;

    public ParcelTag(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Reads in writeToParcel's order: the key, then the value.
     */
    public ParcelTag(Parcel in) {
        key = in.readString();
        value = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are held, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(value);
    }
}
