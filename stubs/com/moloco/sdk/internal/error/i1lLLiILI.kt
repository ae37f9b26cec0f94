// Stand-in for the Moloco SDK's metadata of a reported error (can't be had here).
package com.moloco.sdk.internal.error

class i1lLLiILI(@JvmField val i1lLLiILI: Any?)
