package app.image.fetch;

import app.image.request.BillingClientCache;

/**
 * Chooses a Fetchable for one data object and its request.
 */
public interface DrawableDecoder {
    /**
     * Creates a fetcher for the given data and request.
     */
    public abstract Fetchable decode(Object data, BillingClientCache request);
}
