/*
 * Untyped six-argument callable extending LazyTag that returns an Object.
 */
package app.compose.lambda;

import lazy.LazyTag;

public interface Function6 extends LazyTag {
    Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6);
}
