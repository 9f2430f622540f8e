package com.miraria.android.painting.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.miraria.android.painting.imageview.penstyle.ColorPickerView;

/**
 * The scroll view around a style popup's content. A touch on the color picker's spectrum stays
 * with the picker instead of scrolling.
 */
public class ColorPickerScrollView extends ScrollView {
    private ColorPickerView colorPickerView;

    public ColorPickerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColorPickerView(ColorPickerView colorPickerView) {
        this.colorPickerView = colorPickerView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (colorPickerView != null && colorPickerView.isTouchingColorArea()) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
