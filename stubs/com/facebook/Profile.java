// Stand-in for the Facebook SDK's user profile (com.facebook:facebook-core), which can't be had
// here. IiiiiI1li is the profile id (the SDK's R8 field name, as the app reads it).
package com.facebook;

import android.os.Parcel;
import android.os.Parcelable;

public final class Profile implements Parcelable {
    public final String IiiiiI1li;

    public Profile(String id) {
        this.IiiiiI1li = id;
    }

    /** The names and links are kept only by the SDK's own profile; the stand-in keeps the id. */
    public Profile(String id, String firstName, String middleName, String lastName, String name,
            android.net.Uri linkUri, android.net.Uri pictureUri) {
        this(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(IiiiiI1li);
    }

    public static final Creator<Profile> CREATOR = new Creator<Profile>() {
        @Override
        public Profile createFromParcel(Parcel source) {
            return new Profile(source.readString());
        }

        @Override
        public Profile[] newArray(int size) {
            return new Profile[size];
        }
    };
}
