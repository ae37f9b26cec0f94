// Stand-in for AppLovin MAX's MaxAdViewAdapterListener (the AppLovin SDK is not served here): the listener a mediation
// adapter reports to; no members are called on it in this tree.
package com.applovin.mediation.adapter.listeners

interface MaxAdViewAdapterListener
