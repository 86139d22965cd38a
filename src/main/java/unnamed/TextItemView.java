package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A line or more of centred text on the canvas, with the controls and dragging of
 * ControlledItemView.
 */
public class TextItemView extends ControlledItemView {
	private final TextView textView;

	public TextItemView(Context context) {
		super(context);
		textView = new TextView(context);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
		textView.setGravity(Gravity.CENTER);
		setContent(textView);
	}

	public void setText(String text) {
		textView.setText(text);
	}

	public void setColor(int color) {
		textView.setTextColor(color);
	}

	/**
	 * font is a family name such as "serif".
	 */
	public void setFont(String font) {
		textView.setTypeface(Typeface.create(font, Typeface.NORMAL));
	}
}
