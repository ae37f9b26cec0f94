// Stand-in for the Facebook SDK's dialog feature type (DialogFeature, R8 name
// com.facebook.internal.iILLIILii), which can't be had here.
package com.facebook.internal

interface iILLIILii
