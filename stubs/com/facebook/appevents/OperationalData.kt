// Stand-in for the Facebook SDK's operational parameters of an app event (can't be had here). The
// SDK's lists of which purchase parameters are operational are not known here, so the
// classification map is empty: every parameter is treated as custom data (the event's bundle).
package com.facebook.appevents

class OperationalData {
    /** Parameters by kind of operational data. */
    @JvmField
    val i1lLLiILI_2: MutableMap<OperationalDataEnum, MutableMap<String, Any>> = LinkedHashMap()

    fun addParameter(type: OperationalDataEnum, key: String, value: Any) {
        i1lLLiILI_2.getOrPut(type) { LinkedHashMap() }[key] = value
    }

    companion object {
        /** Per kind: (operational-only parameter names, custom-and-operational parameter names). */
        @JvmField
        val IlLL11iiiIlLL: Map<OperationalDataEnum, Pair<Set<String>, Set<String>>> = emptyMap()
    }
}
