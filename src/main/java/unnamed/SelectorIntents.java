/*
 * Thin wrapper that builds a main-activity selector Intent for an action and a category.
 */
package unnamed;

import android.content.Intent;

class SelectorIntents
{

    public static Intent makeMainSelectorIntent(String selectorAction, String selectorCategory)
    {
        return Intent.makeMainSelectorActivity(selectorAction, selectorCategory);
    }
}
