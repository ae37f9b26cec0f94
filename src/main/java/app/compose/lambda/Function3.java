/*
 * Untyped three-argument callable extending LazyTag that returns an Object.
 */
package app.compose.lambda;

import lazy.LazyTag;

public interface Function3 extends LazyTag {
    Object invoke(Object obj, Object obj2, Object obj3);
}
