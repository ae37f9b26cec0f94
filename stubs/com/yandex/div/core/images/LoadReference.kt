// Stand-in for the Yandex Div LoadReference (Yandex Div is not served here); called members only.
package com.yandex.div.core.images

/** A handle on a started load. */
interface LoadReference
