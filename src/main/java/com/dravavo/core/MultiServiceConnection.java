/*
 * Routes a bound service's binder to a holder object, chosen by an integer type given at
 * construction. Types 0, 1, 4 and 5 put the raw binder into a blocking queue on the target, so a
 * waiting thread can take it. Types 2 and 3 wrap the binder in a client, preferring an in-process
 * interface, and store it on the target. Any other type wraps it in a BinderIdClient. On
 * disconnect, only types 2 and 3 clear the stored client.
 */
package com.dravavo.core;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import com.facebook.applinks.i1iL1ILlll1lL_2;
import com.google.firebase.messaging.IliiL1LliI1i;

import java.util.concurrent.LinkedBlockingQueue;

public final class MultiServiceConnection implements ServiceConnection {
   /**
    * Selects the branch in both callbacks. The target's runtime class must match that branch; for
    * types 2, 3 and other values the cast sits outside any try block, so a mismatch throws from
    * the callback.
    */
   public final int type;
   public final Object target;

   public MultiServiceConnection(Object obj, int type) {
      this.type = type;
      this.target = obj;
   }

   private final void onConnectionLost(ComponentName name) {}

   private final void onConnectionFailed(ComponentName name) {}

   private final void onBindingStarted(ComponentName name) {}

   private final void onBindingStopped(ComponentName name) {}

   private final void onRetryBinding(ComponentName name) {}

   @Override  // android.content.ServiceConnection
   public final void onServiceConnected(ComponentName name, IBinder binder) {
      Object client;
      // Type 0 falls out of the switch to the shared queue insert at the end; every other case
      // returns from inside it.
      switch (this.type) {
         case 0:
            break;
         case 1:
            // put may block if the queue has a bound and is full; any exception here, including a
            // cast failure or interruption, is dropped and the binder is not delivered.
            try {
               ((LinkedBlockingQueue)((i1iL1ILlll1lL_2)this.target).ILIlLiLl1I).put(binder);
            } catch (Exception ignored) {
            }
            return;
         case 2:
            IliiL1LliI1i holder = ((IliiL1LliI1i)this.target);
            int codeValue = OpenIdCodes.code;
            client = null;
            // A null binder leaves client null, which clears any earlier client on the holder.
            // Otherwise the local interface is used when it is already a RemoteAdService, which
            // only happens in-process; else a RemoteBinder proxy wraps the binder.
            if (binder != null) {
               IInterface local = binder.queryLocalInterface("com.heytap.openid.IOpenID");
               if (local != null && local instanceof RemoteAdService) {
                  client = (RemoteAdService) local;
               } else {
                  RemoteBinder binderClient = new RemoteBinder();
                  client = binderClient;
                  binderClient.remote = binder;
               }
            }
            holder.ILIlLiLl1I = client;
            return;
         case 3:
            IliiL1LliI1i holder2 = ((IliiL1LliI1i)this.target);
            int serviceCode = ServiceCodes.code;
            client = null;
            if (binder != null) {
               IInterface local = binder.queryLocalInterface("com.heytap.openid.IOpenID");
               // Same lookup as type 2, but this checks for RemoteService and falls back to an
               // OpenIdBinderProxy.
               if (local != null && local instanceof RemoteService) {
                  client = (RemoteService) local;
               } else {
                  OpenIdBinderProxy binderClient = new OpenIdBinderProxy();
                  client = binderClient;
                  binderClient.service = binder;
               }
            }
            holder2.ILIlLiLl1I = client;
            return;
         case 4:
            try {
               ((LinkedBlockingQueue)((i1iL1ILlll1lL_2)this.target).ILIlLiLl1I).put(binder);
            } catch (Exception ignored) {
            }
            return;
         case 5:
            try {
               ((LinkedBlockingQueue)((i1iL1ILlll1lL_2)this.target).ILIlLiLl1I).put(binder);
            } catch (Exception ignored) {
            }
            return;
         default:
            i1iL1ILlll1lL_2 handler = (i1iL1ILlll1lL_2)this.target;
            // Any type outside 0 to 5 lands here. No local-interface check is made, and a null
            // binder is stored as given.
            BinderIdClient idClient = new BinderIdClient(2);
            idClient.binder = binder;
            handler.ILIlLiLl1I = idClient;
            return;
      }

      try {
         ((LinkedBlockingQueue)((i1iL1ILlll1lL_2)this.target).ILIlLiLl1I).put(binder);
      } catch (Exception ignored) {
      }
   }

   @Override  // android.content.ServiceConnection
   public final void onServiceDisconnected(ComponentName name) {
      // Only types 2 and 3 drop their stored client. Queue-based types leave any binder already
      // queued or taken untouched.
      switch (this.type) {
         case 2:
            ((IliiL1LliI1i)this.target).ILIlLiLl1I = null;
            break;
         case 3:
            ((IliiL1LliI1i)this.target).ILIlLiLl1I = null;
            break;
         case 0:
         case 1:
            return;
         default:
            break;
      }
   }
}
