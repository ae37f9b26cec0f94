// Stand-in for AppLovin MAX's adapter response parameters (the AppLovin SDK is not served here):
// passed through to the Moloco adapter stand-in only.
package com.applovin.mediation.adapter.parameters

interface MaxAdapterResponseParameters
