/*
 * An ImageView whose measured height follows its drawable's aspect ratio at whatever width the
 * parent offers. With no drawable, it falls back to the standard ImageView measurement.
 */
package jsn.backgraundchanger.adepter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class ResizableImageView extends ImageView {
    public ResizableImageView(Context context){
        super(context);
    }
    public ResizableImageView(Context context, AttributeSet attributeSet){
        super(context, attributeSet);
    }
    @Override
    protected void onMeasure(int width, int height){
        Drawable d = getDrawable();
        if (d != null) {
            int size = View.MeasureSpec.getSize(width);
            // Rounds up, so a fractional height never loses a pixel. For example, a width size of
            // 400 and an 800x600 drawable give 400*600/800 = 300.
            int scaledHeight = (int)Math.ceil(((float)size * d.getIntrinsicHeight()) / d.getIntrinsicWidth());
            // Takes the width spec's size and the height that keeps the drawable's aspect ratio.
            setMeasuredDimension(size, scaledHeight);
            return;
        }

        // Without a drawable, the width spec is passed for both dimensions.
        super.onMeasure(width, width);
    }
}
