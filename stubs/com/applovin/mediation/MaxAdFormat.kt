// Stand-in for AppLovin MAX's ad format type (the AppLovin SDK is not served here): passed through
// to the Moloco adapter stand-in only.
package com.applovin.mediation

class MaxAdFormat
