/*
 * Pairs a broadcast receiver with its intent filter and a registered flag, which starts false and
 * is not changed in this class.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

// Holder for registered receiver
class ReceiverEntry {
     final IntentFilter filter;
     final BroadcastReceiver receiver;
     boolean registered;

     ReceiverEntry(IntentFilter filter, BroadcastReceiver receiver) {
         this.filter = filter;
         this.receiver = receiver;
     }

     @Override
     public String toString() {
         // Produces text such as "Receiver{r filter=f}". 128 is only the starting buffer capacity.
         StringBuilder builder = new StringBuilder(128);
         builder.append("Receiver{");
         builder.append(receiver);
         builder.append(" filter=");
         builder.append(filter);
         builder.append("}");
         return builder.toString();
     }
}
