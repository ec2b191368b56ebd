/*
 * A Parcelable holding a name and an int value. writeToParcel writes the string then the int, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order; changing
 * one order without the other would mix up the fields.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of a ParcelPayload's items.
 */
@SuppressLint("BanParcelableUsage")
public final class ParcelItem implements Parcelable {
    public static final Parcelable.Creator<ParcelItem> CREATOR = new Parcelable.Creator<ParcelItem>() {
        public ParcelItem createFromParcel(Parcel source) {
            return new ParcelItem(source);
        }
        public ParcelItem[] newArray(int size) {
            return new ParcelItem[size];
        }
    };

    public String name;
    public int value;

    public ParcelItem(String name, int value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Reads in writeToParcel's order: the name, then the value.
     */
    public ParcelItem(Parcel in) {
        name = in.readString();
        value = in.readInt();
    }

    @Override
    public int describeContents() {
        // No file descriptors are held, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(value);
    }
}
