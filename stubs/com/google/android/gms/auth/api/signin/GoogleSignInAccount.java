// Stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignInAccount
// (a signed-in Google account), with the obfuscated member names the app calls.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A signed-in Google account. Parcelable so a sign-in result intent can carry it.
 */
public class GoogleSignInAccount implements Parcelable {

    /** The account type of every Google account on the device. */
    public static final String ACCOUNT_TYPE = "com.google";

    /** The account's e-mail, used as the account name (getEmail). */
    public final String KGa;
    /** The given/display name (getGivenName). */
    public final String LGa;
    /** The profile photo, or null (getPhotoUrl). */
    public final Uri MGa;

    public GoogleSignInAccount(String email, String givenName, Uri photoUrl) {
        KGa = email;
        LGa = givenName;
        MGa = photoUrl;
    }

    /** The device account this sign-in is for (getAccount), or null without an e-mail. */
    public Account jc() {
        if (KGa == null || KGa.isEmpty()) {
            return null;
        }
        return new Account(KGa, ACCOUNT_TYPE);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(KGa);
        dest.writeString(LGa);
        dest.writeParcelable(MGa, flags);
    }

    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new Parcelable.Creator<GoogleSignInAccount>() {
        @Override
        public GoogleSignInAccount createFromParcel(Parcel source) {
            String email = source.readString();
            String givenName = source.readString();
            Uri photo = source.readParcelable(Uri.class.getClassLoader());
            return new GoogleSignInAccount(email, givenName, photo);
        }

        @Override
        public GoogleSignInAccount[] newArray(int size) {
            return new GoogleSignInAccount[size];
        }
    };
}
