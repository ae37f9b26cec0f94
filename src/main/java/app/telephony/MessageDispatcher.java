/*
 * Wraps an Android Handler and also hands out PooledMessage holders from one static pool that all
 * instances share.
 */
package app.telephony;

import android.os.Handler;

import java.util.ArrayList;

public final class MessageDispatcher {
    public static final ArrayList<PooledMessage> messagePool = new ArrayList<>(50);

    public final Handler handler;

    public MessageDispatcher(Handler handler) {
        this.handler = handler;
    }

    public static PooledMessage obtain() {
        PooledMessage pooledMessage;
        ArrayList<PooledMessage> arrayList = messagePool;
        synchronized (arrayList) {
            // Synchronized on the list so that threads can take from it concurrently. An empty
            // pool yields a new holder; otherwise the last entry is removed and returned.
            pooledMessage = arrayList.isEmpty() ? new PooledMessage() : arrayList.remove(arrayList.size() - 1);
        }
        return pooledMessage;
    }

    public boolean post(Runnable runnable) {
        return this.handler.post(runnable);
    }

    public boolean sendEmptyMessage(int what) {
        return this.handler.sendEmptyMessage(what);
    }

    public PooledMessage obtainMessage(int what, Object obj) {
        PooledMessage pooledMessage = obtain();
        pooledMessage.message = this.handler.obtainMessage(what, obj);
        return pooledMessage;
    }
}
