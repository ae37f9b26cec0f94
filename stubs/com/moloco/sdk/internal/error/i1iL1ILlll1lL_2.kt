// Stand-in for the Moloco SDK's error reporting service (can't be had here).
package com.moloco.sdk.internal.error

interface i1iL1ILlll1lL_2 {
    /** Reports an error event with its metadata. */
    fun i1lLLiILI(description: String, metadata: i1lLLiILI)
}
