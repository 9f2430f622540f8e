package unnamed;

import android.content.Intent;

/**
 * Builds an intent for an action and category; DefaultIntentFactory makes a main selector intent.
 */
abstract class IntentFactory {

    public abstract Intent createIntent(String action, String category);
}
