/*
 * Drags the touched view by shifting its FrameLayout margins as the finger moves. It calls
 * commitImageMover on the PaintingFragment when two down events arrive less than 200 ms apart.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

class DragTouchListener implements View.OnTouchListener {
  final PaintingFragment painter;
  private int lastX;
  private int lastY;
  /**
   * Starts at zero, so the first down event is never counted as a second tap.
   */
  private long lastTapTime;

  DragTouchListener(PaintingFragment painter) {
    this.painter = painter;
  }

  @Override
  public boolean onTouch(final View v, final MotionEvent ev) {
    final int action = ev.getAction();
    switch (action) {
      case MotionEvent.ACTION_DOWN:
        {
          lastX = (int) ev.getRawX();
          lastY = (int) ev.getRawY();

          // a second tap within 200 ms commits the image
          final long tapTime = System.currentTimeMillis();
          if (tapTime - lastTapTime < 200L) {
            painter.commitImageMover();
          }
          lastTapTime = tapTime;

          break;
        }
      case MotionEvent.ACTION_MOVE:
        {
          // The view's layout params must be FrameLayout.LayoutParams, otherwise this cast throws
          // ClassCastException.
          final FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) v.getLayoutParams();
          final int raX = (int) ev.getRawX();
          final int raY = (int) ev.getRawY();
          final int left = lp.leftMargin;
          final int top = lp.topMargin;
          // Raw screen coordinates keep the delta independent of the view's own movement: with
          // lastX 100, a raw value of 130 and leftMargin 40, the new margin is 70.
          final int newLeft = left + (raX - lastX);
          final int newTop = top + (raY - lastY);
          lp.leftMargin = newLeft;
          lp.topMargin = newTop;
          lastX = raX;
          lastY = raY;
          v.setLayoutParams(lp);
          break;
        }
    }
    return true;
  }
}
