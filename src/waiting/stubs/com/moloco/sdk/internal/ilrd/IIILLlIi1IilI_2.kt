// Stand-in for the Moloco SDK's impression-level revenue (ILRD) events repository (the Moloco SDK
// is not served here). Only the type is needed so far: the ILRD providers are built with it.
package com.moloco.sdk.internal.ilrd

class IIILLlIi1IilI_2
