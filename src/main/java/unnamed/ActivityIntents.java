/*
 * Static wrappers over Intent's factories for a component's launcher intent and its task-clearing
 * restart intent.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;

class ActivityIntents {
  public static Intent mainActivityIntent(ComponentName component) {
    return Intent.makeMainActivity(component);
  }

  public static Intent restartTaskIntent(ComponentName component) {
    return Intent.makeRestartActivityTask(component);
  }
}
