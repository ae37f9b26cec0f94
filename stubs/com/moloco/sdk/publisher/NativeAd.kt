// Stand-in for the Moloco SDK's NativeAd (the Moloco SDK is not served here): the type the ad creation
// callback hands over; no members are called on it in this tree.
package com.moloco.sdk.publisher

interface NativeAd
