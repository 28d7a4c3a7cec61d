// Stand-in for the Google Play services / Mobile Ads entry points the app reaches through one
// class: GoogleSignIn (client, last account, result tasks), Tasks, ApiExceptionUtil,
// Preconditions, MobileAds.getRewardedVideoAdInstance and SafeParcelReader.
package unnamed;

import android.content.Context;
import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;

public class ServiceLocator {

    /** The field id of a SafeParcel object header. */
    public static final int OBJECT_HEADER = 0x4F45;

    // sign-in

    public static SignInHelper createSignInHelper(Context context, GoogleSignInOptions options) {
        return new SignInHelper(context, options);
    }

    /** The account of the last successful sign-in, or null. */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        GoogleSignInUtils.rememberContext(context);
        return GoogleSignInUtils.loadAccount(context);
    }

    public static <T> Task<T> completed(T result) {
        return new Task<T>(result, null);
    }

    public static <T> Task<T> failed(Exception e) {
        return new Task<T>(null, e);
    }

    public static ApiException exceptionFor(Status status) {
        return new ApiException(status);
    }

    // ads

    public static VideoAd getAdLoader(Context context) {
        return new VideoAdImpl(context);
    }

    // checks

    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    // SafeParcel reading: each field starts with a header int whose low 16 bits are the field id
    // and whose high 16 bits are the field's size, or 0xFFFF followed by an int size.

    public static int fieldId(int header) {
        return header & 0xFFFF;
    }

    public static int readSize(Parcel parcel, int header) {
        if ((header & 0xFFFF0000) != 0xFFFF0000) {
            return (header >>> 16) & 0xFFFF;
        }
        return parcel.readInt();
    }

    /** Reads the object header and returns the position where the object's fields end. */
    public static int validateObjectHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (fieldId(header) != OBJECT_HEADER) {
            throw new BadParcelableException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        if (end < start || end > parcel.dataSize()) {
            throw new BadParcelableException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    /** The Parcelable in this field, or null for an empty field. */
    public static <T extends Parcelable> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header);
        int position = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(position + size);
        return value;
    }

    /** The typed list in this field, or null for an empty field. */
    public static <T> ArrayList<T> createTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header);
        int position = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<T> list = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(position + size);
        return list;
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
    }
}
