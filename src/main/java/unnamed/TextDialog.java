package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import jsn.backgraundchanger.BackgroundChangeActivity;
import jsn.backgraundchanger.R;

/**
 * Asks for the text of a new text item and its font. The colour button hands the text and font
 * to the callback so that it can reopen this dialog with the picked colour.
 */
public class TextDialog extends Dialog {

	/**
	 * TextItemView centres its lines, so every text is handed on as centred.
	 */
	private static final String ALIGNMENT = "center";

	private final BackgroundChangeActivity.TextCallback callback;
	private final int color;
	private String font;
	private final EditText input;

	public TextDialog(Context context, String text, BackgroundChangeActivity.TextCallback callback) {
		this(context, callback, Color.BLACK, text, null);
	}

	/**
	 * A null font selects the first family in R.array.dialog_text_fonts.
	 */
	public TextDialog(Context context, BackgroundChangeActivity.TextCallback callback, int color, String text, String font) {
		super(context);
		this.callback = callback;
		this.color = color;
		setTitle(R.string.dialog_text_title);
		setContentView(R.layout.dialog_text);

		input = (EditText) findViewById(R.id.dialog_text_input);
		input.setText(text);
		findViewById(R.id.dialog_text_swatch).setBackground(ColorPickerDialog.swatch(context, color));

		String[] families = context.getResources().getStringArray(R.array.dialog_text_fonts);
		setFont(font != null ? font : families[0]);
		RadioGroup fontGroup = (RadioGroup) findViewById(R.id.dialog_text_font_group);
		for (final String family : families) {
			RadioButton button = new RadioButton(context);
			button.setText(family);
			button.setTypeface(Typeface.create(family, Typeface.NORMAL));
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					setFont(family);
				}
			});
			fontGroup.addView(button);
			button.setChecked(family.equals(this.font));
		}

		findViewById(R.id.dialog_text_color).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				TextDialog.this.callback.onPickColor(input.getText().toString(), TextDialog.this.font);
			}
		});
		findViewById(R.id.dialog_text_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				TextDialog.this.callback.onTextAdded(input.getText().toString(), TextDialog.this.color, TextDialog.this.font, ALIGNMENT);
			}
		});
	}

	private void setFont(String family) {
		font = family;
		// The text box previews the family.
		input.setTypeface(Typeface.create(family, Typeface.NORMAL));
	}
}
