// Stand-in for the Facebook SDK's access-token manager (com.facebook.AccessTokenManager,
// facebook-core), which can't be had here: only its refresh request kind, which the app implements.
package com.facebook;

public final class AccessTokenManager {
    private AccessTokenManager() {
    }

    /** The kind of access-token refresh request (AccessTokenManager.RefreshTokenInfo). */
    public interface RefreshTokenInfo {
        /** The graph path of the refresh request. */
        String getGraphPath();

        /** The grant type sent with the refresh request. */
        String getGrantType();
    }
}
