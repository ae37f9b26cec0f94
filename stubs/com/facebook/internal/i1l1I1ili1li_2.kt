// Stand-in for the Facebook SDK's "graph me" request callback (Utility
// GraphMeRequestWithCacheCallback, R8 name com.facebook.internal.i1l1I1ili1li_2), which can't be
// had here.
package com.facebook.internal

import com.facebook.FacebookException
import org.json.JSONObject

interface i1l1I1ili1li_2 {
    /** onSuccess(userInfo). */
    fun II1IlLi1iL(obj: JSONObject?)

    /** onFailure(error). */
    fun IlLL1ILilL(error: FacebookException?)
}
