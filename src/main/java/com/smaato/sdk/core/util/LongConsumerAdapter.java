/*
 * Lets a generic Consumer stand in where a LongConsumer is required.
 */
package com.smaato.sdk.core.util;

import com.smaato.sdk.core.util.fi.Consumer;

public final class LongConsumerAdapter implements LongConsumer {

    public final Consumer consumer;

    public LongConsumerAdapter(Consumer consumer) { this.consumer = consumer; }

    @Override
    public final void accept(long it) {
        // The primitive long is boxed to a Long before the generic consumer receives it.
        consumer.accept(it);
    }
}
