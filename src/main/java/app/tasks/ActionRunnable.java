/*
 * Runnable that calls one of three methods on a target, chosen by kind: 0 calls d, 1 calls b, and
 * any other value calls g.
 */
package app.tasks;

import com.five_corp.ad.internal.http.client.a;

public final class ActionRunnable implements Runnable {

    public final int kind;
    public final a target;

    public ActionRunnable(final a target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                target.d();
                break;
            case 1:
                target.b();
                break;
            default:
                target.g();
        }
    }
}
