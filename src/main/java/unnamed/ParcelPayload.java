/*
 * Parcelable holder for a typed item list, a string list, a typed array, a count and a label.
 * writeToParcel and the Parcel constructor handle the fields in the same order, and both must
 * change together if a field is added or reordered. CREATOR rebuilds an instance from that order.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

@SuppressLint("BanParcelableUsage")
public final class ParcelPayload implements Parcelable {
    public static final Parcelable.Creator<ParcelPayload> CREATOR = new Parcelable.Creator<ParcelPayload>() {
        public ParcelPayload createFromParcel(Parcel source) {
            return new ParcelPayload(source);
        }
        public ParcelPayload[] newArray(int size) {
            return new ParcelPayload[size];
        }
    };

    public ArrayList<ParcelItem> items;
    public ArrayList<String> tags;
    public ParcelTag[] extras;
    public int count;
    /**
     * Null by default; writeString and readString carry null through unchanged.
     */
    public String label = null;

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(items);
        dest.writeStringList(tags);
        dest.writeTypedArray(extras, flags);
        dest.writeInt(count);
        dest.writeString(label);
    }

    public ParcelPayload(Parcel in) {
        items = in.createTypedArrayList(ParcelItem.CREATOR);
        tags = in.createStringArrayList();
        extras = in.createTypedArray(ParcelTag.CREATOR);
        count = in.readInt();
        label = in.readString();
    }

    /**
     * Leaves every field except label at its Java default, so the lists and the array start out
     * null.
     */
    public ParcelPayload() {}
}
