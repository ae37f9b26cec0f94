// Stand-in for a Facebook SDK singleton (R8 name com.facebook.internal.i1lLLiILI), which can't be
// had here. Only its static instance slot is used (PuzzleEventReporter.replaceInstance).
package com.facebook.internal

class i1lLLiILI {
    companion object {
        @JvmField
        var iilLiILi: i1lLLiILI? = null
    }
}
