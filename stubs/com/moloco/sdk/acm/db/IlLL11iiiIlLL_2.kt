// Stand-in for the Moloco SDK's event-type enum of the "events" table (can't be had here). Its
// constants are not known from the app's code, so none are declared: valueOf rejects every name.
package com.moloco.sdk.acm.db

enum class IlLL11iiiIlLL_2
