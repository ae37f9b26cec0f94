/*
 * Marker interface extending LazyTag that declares no methods of its own.
 */
package app.compose.lambda;

import lazy.LazyTag;

public abstract interface Function02
extends LazyTag {
}
