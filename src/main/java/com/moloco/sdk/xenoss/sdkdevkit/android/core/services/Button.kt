/*
 * Groups a button's type, position and size into one immutable value with structural equality.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services

data class Button(
    val buttonType: IIILLlIi1IilI_2,
    val position: ILill1111LIIi,
    val size: iLlll1lIIL_2,
)
