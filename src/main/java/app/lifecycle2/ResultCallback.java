/*
 * Callback with separate hooks for a cancelled outcome and a successful one.
 */
package app.lifecycle2;

public interface ResultCallback {

    void onCancel();

    void onSuccess();
}
