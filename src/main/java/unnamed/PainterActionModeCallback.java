/*
 * Drives a contextual action mode for the PaintingFragment. Cancel removes the pending mover
 * overlay and Save commits it. Ending the mode by any path clears the fragment's actionMode and
 * commits whatever movers remain.
 */
package unnamed;

import com.actionbarsherlock.view.ActionMode;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.miraria.android.painting.R;

final class PainterActionModeCallback implements ActionMode.Callback {

  final PaintingFragment painter;

  PainterActionModeCallback(PaintingFragment painter) {
    this.painter = painter;
  }

  @Override
  public boolean onCreateActionMode(ActionMode mode, Menu menu) {
    mode.getMenuInflater().inflate(R.menu.painter_context_menu, menu);
    return true;
  }

  @Override
  public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
    // Returning false tells the action mode that the menu was not changed.
    return false;
  }

  @Override
  public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
    final int id = item.getItemId();
    switch (id) {
      case R.id.menuCancel:
        {
          // Each Cancel removes only one mover, the image one first. It is nulled so that the
          // commits run from onDestroyActionMode no longer see it.
          if (painter.imageMover != null) {
            painter.paintingWorld.removeOverlayView(painter.imageMover);
            painter.imageMover = null;
          } else if (painter.textMover != null) {
            painter.paintingWorld.removeOverlayView(painter.textMover);
            painter.textMover = null;
          }
          break;
        }
      case R.id.menuSave:
        {
          painter.commitImageMover();
          painter.commitTextMover();
          break;
        }
    }
    mode.finish();
    return true;
  }

  @Override
  public void onDestroyActionMode(ActionMode mode) {
    painter.actionMode = null;
    painter.commitImageMover();
    painter.commitTextMover();
  }
}
