package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class UriListCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new UriListParcel[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned position bounds this object's fields and is used as the loop limit.
        int end = ServiceLocator.validateObjectHeader(parcel);
        Uri uri = null;
        Uri uri2 = null;
        ArrayList arrayList = null;
        // Fields may arrive in any order, and unknown ids are skipped, so extra fields do not
        // break reading.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header carry the field id.
            switch ((char) readInt) {
                case 1:
                    uri = ServiceLocator.createParcelable(parcel, readInt, Uri.CREATOR);
                    break;
                case 2:
                    uri2 = ServiceLocator.createParcelable(parcel, readInt, Uri.CREATOR);
                    break;
                case 3:
                    arrayList = ServiceLocator.createTypedList(parcel, readInt, UriListItem.CREATOR);
                    break;
                default:
                    ServiceLocator.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        ServiceLocator.ensureAtEnd(parcel, end);
        // Any field the parcel did not contain is passed as null.
        return new UriListParcel(uri, uri2, arrayList);
    }
}
