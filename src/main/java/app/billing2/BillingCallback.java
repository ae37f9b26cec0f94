package app.billing2;

/**
 * Declares no methods, so it serves only as a type.
 */
public interface BillingCallback {
}
