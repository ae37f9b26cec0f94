// Stand-in for the Moloco SDK's metrics DAO (can't be had here): the database it reads the
// "events" table from.
package com.moloco.sdk.acm.db

class iLIIL1IiL1i(@JvmField val i1lLLiILI: MetricsDb_Impl)
