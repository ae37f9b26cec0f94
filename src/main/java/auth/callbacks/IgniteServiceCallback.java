/*
 * Receives a service binding's connection, token authentication, their failure messages, and
 * onOdtUnsupported.
 */
package auth.callbacks;

import android.content.ComponentName;
import android.os.IBinder;

public interface IgniteServiceCallback
{
    void onIgniteServiceConnected(ComponentName name, IBinder service);

    void onIgniteServiceConnectionFailed(String error);

    void onIgniteServiceAuthenticated(String token);

    void onIgniteServiceAuthenticationFailed(String error);

    void onOdtUnsupported();
}
