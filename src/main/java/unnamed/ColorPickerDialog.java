package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.GridLayout;

import jsn.backgraundchanger.R;

/**
 * Lets the user pick one of a grid of colour swatches; the bar below the grid shows the colour
 * that OK will hand on.
 */
public class ColorPickerDialog extends Dialog {

	public interface ColorPickerListener {
		void onCancel(ColorPickerDialog dialog);

		void onOk(ColorPickerDialog dialog, int color);
	}

	private int color;

	public ColorPickerDialog(Context context, int initialColor, final ColorPickerListener listener) {
		super(context);
		color = initialColor;
		setTitle(R.string.dialog_color_title);
		setContentView(R.layout.dialog_color);

		final View preview = findViewById(R.id.dialog_color_preview);
		preview.setBackground(swatch(context, color));

		GridLayout grid = (GridLayout) findViewById(R.id.dialog_color_swatches);
		TypedArray colors = context.getResources().obtainTypedArray(R.array.dialog_color_swatches);
		String[] names = context.getResources().getStringArray(R.array.dialog_color_names);
		int size = Math.round(40 * context.getResources().getDisplayMetrics().density);
		int margin = size / 10;
		for (int i = 0; i < colors.length(); i++) {
			final int swatchColor = colors.getColor(i, 0);
			View swatch = new View(context);
			swatch.setBackground(swatch(context, swatchColor));
			swatch.setContentDescription(names[i]);
			swatch.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					color = swatchColor;
					preview.setBackground(swatch(getContext(), color));
				}
			});
			GridLayout.LayoutParams params = new GridLayout.LayoutParams();
			params.width = size;
			params.height = size;
			params.setMargins(margin, margin, margin, margin);
			grid.addView(swatch, params);
		}
		colors.recycle();

		findViewById(R.id.dialog_color_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onOk(ColorPickerDialog.this, color);
				dismiss();
			}
		});
		findViewById(R.id.dialog_color_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cancel();
			}
		});
		// Covers the Cancel button as well as Back and a touch outside the dialog.
		setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				listener.onCancel(ColorPickerDialog.this);
			}
		});
	}

	/**
	 * A patch of the colour with a grey edge, so that white and black patches show on any
	 * dialog background.
	 */
	static Drawable swatch(Context context, int color) {
		GradientDrawable drawable = new GradientDrawable();
		drawable.setColor(color);
		drawable.setStroke(Math.round(context.getResources().getDisplayMetrics().density), 0xFF9E9E9E);
		return drawable;
	}
}
