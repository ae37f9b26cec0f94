// Stand-in for the Facebook SDK's user profile (com.facebook:facebook-core), which can't be had
// here. It keeps the profile id.
package com.facebook;

import android.os.Parcel;
import android.os.Parcelable;

public final class Profile implements Parcelable {
    private final String id;

    public Profile(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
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
        dest.writeString(id);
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
