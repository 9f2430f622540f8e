/*
 * Builds intents by delegating to SelectorIntents.makeMainSelectorIntent with the given action and
 * category.
 */
package unnamed;

import android.content.Intent;

class DefaultIntentFactory extends IntentFactory {
    DefaultIntentFactory() {
    }

    @Override
    public Intent createIntent(String action, String category) {
        return SelectorIntents.makeMainSelectorIntent(action, category);
    }
}
