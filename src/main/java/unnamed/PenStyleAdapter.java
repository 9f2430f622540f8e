/*
 * List adapter for the three size rows of a PenStylePopup, built according to the popup's current
 * mode. Pen and eraser rows show a line whose height follows PEN_SIZES, text rows show sample text
 * sized by TEXT_SIZES, and the row at the popup's selectedIndex is highlighted. Building a row
 * also sets the popup's title and shows or hides its colour chooser, so both follow the mode each
 * time the list redraws.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.miraria.android.painting.imageview.PenStyleItem;
import com.miraria.android.painting.imageview.TextStyleItem;

class PenStyleAdapter extends BaseAdapter {
    final PenStylePopup owner;
    Context context;
    public PenStyleAdapter(final PenStylePopup penStylePopup,Context con) {
        owner = penStylePopup;
        context = con;
    }

    @Override
    public int getCount() {
        // The count is fixed at three to match both size arrays, since each position indexes them
        // directly.
        return 3;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        if(owner.mode==PenStylePopup.MODE_PEN) {
            owner.container.titleView.setText("Pen Size");
            // A recycled row built in another mode is not reused.
            PenStyleItem item = convertView instanceof PenStyleItem ? (PenStyleItem)convertView : null;
            if(item==null) {
                item = new PenStyleItem(context);
            }
            view = item;
            // The line is the pen size less 10: sizes 20, 30 and 40 give heights of 10, 20 and 30
            // px.
            int lineHeight= PenStylePopup.PEN_SIZES[position]-10;
            item.lineView.getLayoutParams().height= lineHeight;
            item.lineView.requestLayout();
            owner.container.colorChooser.setVisibility(View.VISIBLE);
            if(position==owner.selectedIndex)
                item.backgroundView.setBackgroundColor(0xFFFF00FF);
            else
                item.backgroundView.setBackgroundColor(0xFFFFFFFF);
        }
        else if(owner.mode==PenStylePopup.MODE_TEXT) {
            owner.container.titleView.setText("Memo Size");
            TextStyleItem item = convertView instanceof TextStyleItem ? (TextStyleItem)convertView : null;
            if(item==null) {
                item = new TextStyleItem(context);
            }
            view = item;

            // TextView.setTextSize takes scaled pixels, so 5, 15 and 20 are sp values.
            item.textView.setTextSize(PenStylePopup.TEXT_SIZES[position]);
            owner.container.colorChooser.setVisibility(View.VISIBLE);
            if(position==owner.selectedIndex)
                item.textView.setBackgroundColor(0xFFFF00FF);
            else
                item.textView.setBackgroundColor(0xFFFFFFFF);
        }
        else if(owner.mode==PenStylePopup.MODE_ERASER) {
            owner.container.titleView.setText("Eraser Size");
            PenStyleItem item = convertView instanceof PenStyleItem ? (PenStyleItem)convertView : null;
            if(item==null) {
                item = new PenStyleItem(context);
            }
            view = item;
            item.lineView.getLayoutParams().height=PenStylePopup.PEN_SIZES[position]-10;
            item.lineView.requestLayout();
            // Only eraser mode hides the colour chooser.
            owner.container.colorChooser.setVisibility(View.GONE);
            if(position==owner.selectedIndex)
                item.backgroundView.setBackgroundColor(0xFFFF00FF);
            else
                item.backgroundView.setBackgroundColor(0xFFFFFFFF);
        }
        else {
            // Any other mode gets an empty TextView, so getView never returns null.
            view = new TextView(context);
        }
        return view;
    }
}
