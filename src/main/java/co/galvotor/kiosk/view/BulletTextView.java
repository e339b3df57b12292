/*
 * Text view that, after normal drawing, shifts its left and right compound drawables vertically by
 * the difference between the first line's centre and the view's centre. The bullet style is
 * applied by wrapping the context before the superclass reads any attributes.
 */
package co.galvotor.kiosk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;

import androidx.appcompat.widget.AppCompatTextView;

import co.galvotor.kiosk.R;

public final class BulletTextView extends AppCompatTextView {

    public BulletTextView(Context context, AttributeSet attrs) {
        // Wrapping the context makes the bullet text style act as the theme, so its values serve
        // as defaults for the given attributes.
        super(new ContextThemeWrapper(context, R.style.AppTheme_Text_Bullet), attrs);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        int iconCenter = getHeight() / 2;

        Rect bounds = new Rect();
        getLineBounds(0, bounds);

        // shift the compound drawables so they line up with the first line of text
        int lineHeight = bounds.bottom - bounds.top + 1;
        int lineCenter = lineHeight / 2;
        // Example: a view 100 px high whose first line spans 0 to 39 gives lineHeight 40,
        // lineCenter 20, iconCenter 50 and offset -30, so the icons move up by 30 px.
        int offset = lineCenter - iconCenter;

        Drawable[] compounds = getCompoundDrawables();
        // Index 0 is the left drawable and index 2 the right; top and bottom drawables are left
        // untouched.
        Drawable drawableLeft = compounds[0];
        if (drawableLeft != null) drawableLeft.setBounds(0, offset,
                drawableLeft.getIntrinsicWidth(), drawableLeft.getIntrinsicHeight() + offset);
        Drawable drawableRight = compounds[2];
        if (drawableRight != null) drawableRight.setBounds(0, offset,
                drawableRight.getIntrinsicWidth(), drawableRight.getIntrinsicHeight() + offset);
    }
}
