/*
 * A key and value pair compared and hashed by both strings together.
 */
package com.moloco.sdk.analytics

class EventTag(@JvmField val key: String, @JvmField val value: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventTag) return false

        return key == other.key && value == other.value
    }

    override fun hashCode(): Int {
        // Both fields feed the hash, so tags with the same key but different values usually land
        // in different buckets.
        var result = key.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "EventTag(key=$key, value=$value)"
    }
}
