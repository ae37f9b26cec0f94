// Stand-in for a Moloco SDK internal service (outside SDK code that can't be had here); events.JourneyLambda
// case 9 only captures it.
package com.moloco.sdk.internal.services

class i1i1I11iii1_2
