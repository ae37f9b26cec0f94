// Stand-in for the Facebook SDK's access token (com.facebook:facebook-core), which can't be had
// here. Only carried in broadcasts; nobody signs in, so none is ever made.
package com.facebook;

import android.os.Parcel;
import android.os.Parcelable;

public final class AccessToken implements Parcelable {
    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    /** The full form the SDK reads from a stored token (source: an AccessTokenSource); the stand-in keeps only what is asked for. */
    public AccessToken(String token, String applicationId, String userId, java.util.Collection<String> permissions,
            java.util.Collection<String> declinedPermissions, java.util.Collection<String> expiredPermissions,
            Enum<?> source, java.util.Date expires, java.util.Date lastRefresh,
            java.util.Date dataAccessExpirationTime, String graphDomain) {
        this.token = token;
        this.applicationId = applicationId;
        this.userId = userId;
        this.expires = expires != null ? expires : new java.util.Date(Long.MAX_VALUE);
    }

    private String applicationId;
    private String userId;
    private java.util.Date expires;

    public String getApplicationId() {
        return applicationId;
    }

    public String getUserId() {
        return userId;
    }

    public java.util.Date getExpires() {
        return expires;
    }

    /** Nobody signs in, so there is never a current token. */
    public static AccessToken getCurrentAccessToken() {
        return null;
    }

    public String getToken() {
        return token;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
    }

    public static final Creator<AccessToken> CREATOR = new Creator<AccessToken>() {
        @Override
        public AccessToken createFromParcel(Parcel source) {
            return new AccessToken(source.readString());
        }

        @Override
        public AccessToken[] newArray(int size) {
            return new AccessToken[size];
        }
    };
}
