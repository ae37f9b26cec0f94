// Stand-in for the Facebook SDK's profile cache (ProfileCache, merged by R8 into the class
// com.facebook.i1lLLiILI, made with a case index), which can't be had here. It stores nothing.
package com.facebook

class i1lLLiILI(@JvmField val id: Int)
