/*
 * Rebuilds a UriListParcel from a parcel of id-tagged fields. Ids 1 and 2 are read as Uris, id 3
 * as a typed list of UriListItem, and unknown ids are skipped. Any field not present stays null.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class UriListCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        // Typed as UriListParcel[] so arrays created by the Parcel framework can be cast to that
        // element type.
        return new UriListParcel[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ServiceLocator.validateObjectHeader(parcel);
        Uri first = null;
        Uri second = null;
        ArrayList items = null;
        // Reads field headers until the position reaches end, the object's limit returned by the
        // header check.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header carry the field id.
            switch ((char) header) {
                case 1:
                    first = ServiceLocator.createParcelable(parcel, header, Uri.CREATOR);
                    break;
                case 2:
                    second = ServiceLocator.createParcelable(parcel, header, Uri.CREATOR);
                    break;
                case 3:
                    items = ServiceLocator.createTypedList(parcel, header, UriListItem.CREATOR);
                    break;
                default:
                    ServiceLocator.skipUnknownField(parcel, header);
                    break;
            }
        }
        ServiceLocator.ensureAtEnd(parcel, end);
        return new UriListParcel(first, second, items);
    }
}
