/*
 * The success callback receives both identifiers, and the failure callback receives an error
 * string.
 */
package auth.callbacks;

public interface CredentialsRequestCallback
{

    void onCredentialsRequestSuccess(String dropboxId, String accountId);

    void onCredentialsRequestFailed(String error);
}
