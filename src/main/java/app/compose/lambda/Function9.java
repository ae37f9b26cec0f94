/*
 * Nine-argument callable taking three Booleans, two objects, a Comparable, an IndexHolder, a
 * Composer and an Integer.
 */
package app.compose.lambda;

import lazy.IndexHolder;
import lazy.LazyTag;

import androidx.compose.runtime.Composer;

public interface Function9 extends LazyTag {
    Object invoke(Boolean bl, Boolean bl2, Object obj, Object obj2, Boolean bl3, Comparable comparable, IndexHolder indexHolder, Composer composer, Integer num);
}
