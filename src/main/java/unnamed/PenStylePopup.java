/*
 * Focusable popup whose content is a PenStyleViewContainer. It listens to its own list, exit
 * button and colour chooser. A row click stores selectedIndex and refreshes the adapter so the
 * highlight moves, and a colour pick stores colorIndex. Either one then reports mode, size index
 * and colour index together. mode is a public field that the adapter reads each time it builds
 * rows.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.miraria.android.painting.imageview.PenStyleViewContainer;

/**
 * Popup listing three sizes for the current mode. Row picks and colour picks go to the
 * IntValuesListener.
 */
public class PenStylePopup extends PopupWindow implements View.OnClickListener, AdapterView.OnItemClickListener, ColorSelectionListener {

    public static final int MODE_PEN = 1;
    public static final int MODE_ERASER = 2;
    public static final int MODE_TEXT = 3;

    /**
     * Both arrays are indexed by row position and hold three entries each, matching the adapter's
     * count.
     */
    public static final int[] TEXT_SIZES = new int[] { 5, 15, 20 };
    public static final int[] PEN_SIZES = new int[] { 20, 30, 40 };


    public int mode = MODE_PEN;

    /**
     * Starts at 0, so the first row is highlighted until a pick is made.
     */
    public int selectedIndex;
    public int colorIndex;

    private IntValuesListener listener;
    private PenStyleAdapter adapter;

    PenStyleViewContainer container;

    public PenStylePopup(Context context, IntValuesListener listener) {
        super(context);
        this.listener = listener;

        setFocusable(true);

        container = new PenStyleViewContainer(context);
        setContentView(container);

        container.listView.setOnItemClickListener(this);

        container.exitButton.setOnClickListener(this);

        adapter = new PenStyleAdapter(this, context);
        container.listView.setAdapter(adapter);

        // Colour picks reach onColorSelected below.
        container.colorChooser.listener = this;
    }


    @Override
    public void onClick(View view) {
        // The exit button only dismisses the popup and reports no values.
        dismiss();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int pos, long id) {
        selectedIndex = pos;
        adapter.notifyDataSetChanged();
        if(listener!=null) {
            if(mode==MODE_PEN||mode==MODE_ERASER) {
                // Pen, eraser and text modes all send the same three values, and any other mode
                // sends nothing.
                listener.onValues(mode,selectedIndex,colorIndex);
            }
            else if(mode==MODE_TEXT) {
                listener.onValues(mode, selectedIndex, colorIndex);
            }
        }
    }

    @Override
    public void onColorSelected(int colorIndex) {
        this.colorIndex = colorIndex;
        if(listener!=null) {
            if(mode==MODE_PEN||mode==MODE_ERASER) {
                listener.onValues(mode,selectedIndex,colorIndex);
            }
            else if(mode==MODE_TEXT) {
                listener.onValues(mode,selectedIndex, this.colorIndex);
            }
        }
    }


}
