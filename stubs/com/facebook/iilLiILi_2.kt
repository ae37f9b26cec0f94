// Stand-in for the Facebook SDK's access-token refresh request kind (AccessTokenManager
// RefreshTokenInfo, R8 name com.facebook.iilLiILi_2), which can't be had here.
package com.facebook

interface iilLiILi_2 {
    /** The grant type sent with the refresh request. */
    fun IIILLlIi1IilI(): String

    /** The graph path of the refresh request. */
    fun IIiLLLI1IIi11(): String
}
