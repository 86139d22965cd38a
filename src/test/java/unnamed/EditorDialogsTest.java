/*
 * Tests the editor's text and colour dialogs against a real activity. Each callback records a line
 * in calls, with colours as hex ARGB, so one list comparison checks both the order of calls and
 * their arguments.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

import jsn.backgraundchanger.BackgroundChangeActivity;
import jsn.backgraundchanger.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EditorDialogsTest {
	/**
	 * Dialogs need an activity context. setUp builds a fresh one before each test.
	 */
	private Activity activity;
	/**
	 * JUnit makes a new test instance per test, so this list starts empty each time.
	 */
	private final List<String> calls = new ArrayList<>();

	private final BackgroundChangeActivity.TextCallback textCallback = new BackgroundChangeActivity.TextCallback() {
		@Override
		public void onTextAdded(String text, int color, String font, String alignment) {
			// A colour such as Color.RED is recorded as ffff0000.
			calls.add("added " + text + " " + Integer.toHexString(color) + " " + font + " " + alignment);
		}

		@Override
		public void onPickColor(String text, String font) {
			calls.add("pick " + text + " " + font);
		}
	};

	private final ColorPickerDialog.ColorPickerListener colorListener = new ColorPickerDialog.ColorPickerListener() {
		@Override
		public void onCancel(ColorPickerDialog dialog) {
			calls.add("cancel");
		}

		@Override
		public void onOk(ColorPickerDialog dialog, int color) {
			calls.add("ok " + Integer.toHexString(color));
		}
	};

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@Test
	public void colourButtonHandsTheTypedTextAndChosenFontOn() {
		// This constructor opens the dialog with empty text.
		TextDialog dialog = new TextDialog(activity, "", textCallback);
		dialog.show();
		((EditText) dialog.findViewById(R.id.dialog_text_input)).setText("Hello");
		((RadioGroup) dialog.findViewById(R.id.dialog_text_font_group)).getChildAt(1).performClick();
		// The colour button passes the typed text and chosen font to onPickColor and closes the
		// dialog. The second radio button yields "serif".
		dialog.findViewById(R.id.dialog_text_color).performClick();
		assertEquals(List.of("pick Hello serif"), calls);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void okAddsTheTextWithTheColourAndFontItWasOpenedWith() {
		// This constructor sets colour, text and font up front. OK reports them unchanged, with
		// "center" as the alignment.
		TextDialog dialog = new TextDialog(activity, textCallback, Color.RED, "Hi", "monospace");
		dialog.show();
		dialog.findViewById(R.id.dialog_text_ok).performClick();
		assertEquals(List.of("added Hi ffff0000 monospace center"), calls);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void pickerHandsOnTheTappedSwatchOrReportsCancel() {
		ColorPickerDialog dialog = new ColorPickerDialog(activity, Color.GRAY, colorListener);
		dialog.show();
		ArrayList<View> found = new ArrayList<>();
		// Swatches are found by content description, so the test does not rely on their place in
		// the layout.
		dialog.getWindow().getDecorView().findViewsWithText(found, "Blue", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
		// Tapping a swatch only selects it. The listener hears of it when OK is pressed, as
		// ff1e88e5.
		found.get(0).performClick();
		dialog.findViewById(R.id.dialog_color_ok).performClick();

		// A second dialog, because the first one was closed by OK.
		ColorPickerDialog cancelled = new ColorPickerDialog(activity, Color.GRAY, colorListener);
		cancelled.show();
		cancelled.findViewById(R.id.dialog_color_cancel).performClick();
		// Dialog posts its cancel message.
		shadowOf(Looper.getMainLooper()).idle();
		// One list shared by both dialogs, so the result also shows the order: OK first, then
		// cancel.
		assertEquals(List.of("ok ff1e88e5", "cancel"), calls);
		assertFalse(dialog.isShowing() || cancelled.isShowing());
	}
}
