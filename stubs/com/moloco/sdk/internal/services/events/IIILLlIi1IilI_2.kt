// Stand-in for the Moloco SDK's event sender (the Moloco SDK is not served here): only passed on with click
// tracking (ComposeLambdaWrapper kind 18).
package com.moloco.sdk.internal.services.events

class IIILLlIi1IilI_2
