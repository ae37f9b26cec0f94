// Stand-in for Firebase's entry object (com.google.firebase.Firebase in firebase-common), which
// can't be had here; the service extensions (e.g. Firebase.analytics) hang off it.
package com.google.firebase

object Firebase
