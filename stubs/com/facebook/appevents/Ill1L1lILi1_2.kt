// Stand-in for an R8-merged class of outside-SDK lambdas (R8 name com.facebook.appevents.Ill1L1lILi1_2),
// which can't be had here. Kind 25 is Firebase Messaging's auto-init handler for a change of the
// data-collection default, which would start a token sync; the Firebase Messaging stand-in has no
// sync to start, so it does nothing.
package com.facebook.appevents

import com.google.firebase.events.Event
import com.google.firebase.events.EventHandler

class Ill1L1lILi1_2(@JvmField val kind: Int) : EventHandler<Any?> {
    override fun handle(event: Event<Any?>) {
    }
}
