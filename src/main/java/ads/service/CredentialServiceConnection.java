/*
 * Wraps CredentialServiceBase behaviour behind an int mode fixed at construction. In mode 1, void
 * callbacks return at once, boolean queries return false, and the Context and IIgniteServiceAPI
 * getters return null, while d(), i() and j() still reach the base class. Any mode other than 0
 * and 1 forwards every method, including d(), i() and j(), to the base class.
 */
package ads.service;

import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;

import auth.callbacks.IgniteServiceCallback;

import com.digitalturbine.ignite.cl.aidl.IIgniteServiceAPI;

// Mode 1 turns every callback into a no-op; in mode 0, d(), i() and j() are answered by the delegate.
public final class CredentialServiceConnection extends CredentialServiceBase {
    /**
     * Read on every call and never changed after construction; only the values 0 and 1 alter
     * behaviour.
     */
    public final int mode;

    /**
     * Host and callback go straight to the base class; this class adds only the mode switch.
     */
    public CredentialServiceConnection(TaskHost host, IgniteServiceCallback callback, int mode) {
        super(host, callback);
        this.mode = mode;
    }

    private final void reset() {
    }

    private final void handleConnected(ComponentName name, IBinder binder) {
    }

    private final void handleError(String error) {
    }

    private final void handleDisconnected(ComponentName name, IBinder binder) {
    }

    private final void handleUnbind(ComponentName name) {
    }

    private final void handleLog(String message) {
    }

    private final void handleResult(String data, String signature) {
    }

    private final void handleMessage(String message) {
    }

    private final void handleCredentials(String credentials) {
    }

    @Override
    public void handleServiceConnected(ComponentName name, IBinder binder) {
        // In mode 1 the connect event and its binder are dropped, so the base handler never sees
        // them.
        switch (this.mode) {
            case 1:
                return;
            default:
                super.handleServiceConnected(name, binder);
                return;
        }
    }

    @Override
    public void a(String error) {
        switch (this.mode) {
            case 1:
                return;
            default:
                super.a(error);
                return;
        }
    }

    @Override
    public void b() {
        switch (this.mode) {
            case 1:
                return;
            default:
                super.b();
                return;
        }
    }

    @Override
    public void c(String key) {
        switch (this.mode) {
            case 1:
                return;
            default:
                super.c(key);
                return;
        }
    }

    @Override
    public String d() {
        // d(), i() and j() test for mode 0 rather than 1, so in mode 1 they fall through to the
        // base class, unlike every other override.
        switch (this.mode) {
            case 0:
                return delegate.d();
            default:
                return super.d();
        }
    }

    @Override
    public boolean f() {
        // In mode 1 callers get false without the base class being asked, the same as with a(),
        // c() and h().
        switch (this.mode) {
            case 1:
                return false;
            default:
                return super.f();
        }
    }

    @Override
    public Context g() {
        // Mode 1 returns null here and in k(), so callers must cope with a missing Context or
        // service API.
        switch (this.mode) {
            case 1:
                return null;
            default:
                return super.g();
        }
    }

    @Override
    public boolean h() {
        switch (this.mode) {
            case 1:
                return false;
            default:
                return super.h();
        }
    }

    @Override
    public String i() {
        switch (this.mode) {
            case 0:
                return delegate.i();
            default:
                return super.i();
        }
    }

    @Override
    public boolean j() {
        switch (this.mode) {
            case 0:
                return delegate.j();
            default:
                return super.j();
        }
    }

    @Override
    public IIgniteServiceAPI k() {
        switch (this.mode) {
            case 1:
                return null;
            default:
                return super.k();
        }
    }

    @Override
    public void onCredentialsRequestFailed(String error) {
        // Credential results are discarded in mode 1, so neither failure nor success reaches the
        // base handling.
        switch (this.mode) {
            case 1:
                return;
            default:
                super.onCredentialsRequestFailed(error);
                return;
        }
    }

    @Override
    public void onCredentialsRequestSuccess(String data, String signature) {
        switch (this.mode) {
            case 1:
                return;
            default:
                super.onCredentialsRequestSuccess(data, signature);
                return;
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // Connect and disconnect are both swallowed in mode 1, so the base class sees neither
        // event.
        switch (this.mode) {
            case 1:
                return;
            default:
                super.onServiceConnected(name, binder);
                return;
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        switch (this.mode) {
            case 1:
                return;
            default:
                super.onServiceDisconnected(name);
                return;
        }
    }

    @Override
    public boolean a() {
        switch (this.mode) {
            case 1:
                return false;
            default:
                return super.a();
        }
    }

    @Override
    public void b(String value) {
        switch (this.mode) {
            case 1:
                return;
            default:
                super.b(value);
                return;
        }
    }

    @Override
    public boolean c() {
        switch (this.mode) {
            case 1:
                return false;
            default:
                return super.c();
        }
    }
}
