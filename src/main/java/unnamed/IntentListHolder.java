/*
 * Pairs an Intent with a list of ReceiverEntry objects; both references are fixed at construction.
 */
package unnamed;

import android.content.Intent;

import java.util.ArrayList;

class IntentListHolder {
    final Intent intent;
    final ArrayList<ReceiverEntry> receivers;
    IntentListHolder(Intent _intent, ArrayList<ReceiverEntry> _receivers) {
        intent = _intent;
        receivers = _receivers;
    }
}
