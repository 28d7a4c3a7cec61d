// Stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignInAccount
// (a signed-in Google account), with the members the app calls.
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

    /** The account's e-mail, used as the account name. */
    public final String email;
    /** The given/display name. */
    public final String givenName;
    /** The profile photo, or null. */
    public final Uri photoUrl;

    public GoogleSignInAccount(String email, String givenName, Uri photoUrl) {
        this.email = email;
        this.givenName = givenName;
        this.photoUrl = photoUrl;
    }

    /** The device account this sign-in is for, or null without an e-mail. */
    public Account getAccount() {
        if (email == null || email.isEmpty()) {
            return null;
        }
        return new Account(email, ACCOUNT_TYPE);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(email);
        dest.writeString(givenName);
        dest.writeParcelable(photoUrl, flags);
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
