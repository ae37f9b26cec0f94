/*
 * Callable taking a Boolean, three objects, a Composer and an Integer.
 */
package app.compose.lambda;

import lazy.LazyTag;

import androidx.compose.runtime.Composer;

public interface ComposableFunction6 extends LazyTag {
    Object invoke(Boolean bl, Object obj, Object obj2, Object obj3, Composer composer, Integer num);
}
