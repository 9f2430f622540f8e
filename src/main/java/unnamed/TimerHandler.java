/*
 * Handles messages on the given Looper's thread. A message with what equal to 1 calls the owner's
 * tick, and any other code goes to Handler's default handling.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class TimerHandler extends Handler {

    final Ticker owner;

    TimerHandler(Ticker owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                owner.tick();
                break;
            }
            default: {
                super.handleMessage(msg);
                break;
            }
        }
    }
}
