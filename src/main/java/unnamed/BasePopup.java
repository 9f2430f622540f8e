/*
 * Plain PopupWindow subclass that the pen, eraser and text style popups extend.
 */
package unnamed;

import android.content.Context;
import android.widget.PopupWindow;

public class BasePopup extends PopupWindow
{
    public BasePopup(Context context)
    {
        super(context);
    }
}
