// Stand-in for a Moloco SDK internal init service (outside SDK code that can't be had here); only the
// events.JourneyLambda case-9 constructor names it.
package com.moloco.sdk.internal.services.init

class iilLiILi_2
