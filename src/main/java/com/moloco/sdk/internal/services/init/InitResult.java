/*
 * Common base type for initialization outcomes such as InitFailure; declares no members.
 */
package com.moloco.sdk.internal.services.init;

public abstract class InitResult {
}
