// Stand-in for the Facebook SDK's dialog feature type (com.facebook.internal.DialogFeature,
// facebook-common), which can't be had here. Only the type is used (the share dialog's feature
// lookup returns one).
package com.facebook.internal

interface DialogFeature
