package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import jsn.backgraundchanger.R;

/**
 * An item placed on the editor canvas. It shows a border and a delete button as controls, moves
 * with a one-finger drag inside its parent, and a tap shows its controls again.
 */
public abstract class ControlledItemView extends FrameLayout {
	private final View border;
	private final ImageView deleteButton;
	private final int touchSlop;
	private final int controlSize;
	private float downRawX;
	private float downRawY;
	private float downX;
	private float downY;
	private boolean dragging;

	public ControlledItemView(Context context) {
		super(context);
		float density = context.getResources().getDisplayMetrics().density;
		controlSize = Math.round(24 * density);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		// New items wrap their content in the middle of the canvas. A FrameLayout would otherwise
		// stretch them over the whole canvas.
		setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

		// The border runs through the middle of the delete button, which sits on its top right
		// corner. A plain View takes all the room it is offered, which would stretch the item over
		// the canvas, so the border takes a size only from the exact measure in onMeasure below.
		border = new View(context) {
			@Override
			protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
				setMeasuredDimension(exactSize(widthMeasureSpec), exactSize(heightMeasureSpec));
			}
		};
		GradientDrawable frame = new GradientDrawable();
		frame.setStroke(Math.round(2 * density), 0xFF9E9E9E, 8 * density, 4 * density);
		border.setBackground(frame);
		LayoutParams borderParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		borderParams.setMargins(controlSize / 2, controlSize / 2, controlSize / 2, controlSize / 2);
		addView(border, borderParams);

		deleteButton = new ImageView(context);
		GradientDrawable circle = new GradientDrawable();
		circle.setShape(GradientDrawable.OVAL);
		circle.setColor(0xFFFFFFFF);
		circle.setStroke(Math.round(density), 0xFF9E9E9E);
		deleteButton.setBackground(circle);
		deleteButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
		deleteButton.setContentDescription(context.getString(R.string.item_text_delete));
		deleteButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				((ViewGroup) getParent()).removeView(ControlledItemView.this);
			}
		});
		addView(deleteButton, new LayoutParams(controlSize, controlSize, Gravity.TOP | Gravity.END));
	}

	/**
	 * Puts the item's own view under the controls, inset so that the controls don't cover it.
	 */
	protected void setContent(View content) {
		LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.setMargins(controlSize, controlSize, controlSize, controlSize);
		addView(content, 0, params);
	}

	/**
	 * The content and the delete button set the item's size; the border then fills it, inset by
	 * half a control on each side.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		border.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth() - controlSize, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(getMeasuredHeight() - controlSize, MeasureSpec.EXACTLY));
	}

	private static int exactSize(int measureSpec) {
		return MeasureSpec.getMode(measureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(measureSpec) : 0;
	}

	/**
	 * Hidden controls are GONE, so a capture of the canvas does not draw them.
	 */
	public void setControlItemsHidden(boolean hidden) {
		int visibility = hidden ? View.GONE : View.VISIBLE;
		border.setVisibility(visibility);
		deleteButton.setVisibility(visibility);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Raw coordinates don't move with the view, unlike the view-local ones.
		float dx = event.getRawX() - downRawX;
		float dy = event.getRawY() - downRawY;
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downRawX = event.getRawX();
				downRawY = event.getRawY();
				downX = getX();
				downY = getY();
				dragging = false;
				break;
			case MotionEvent.ACTION_MOVE:
				if (!dragging && Math.hypot(dx, dy) < touchSlop)
					break;
				dragging = true;
				View parent = (View) getParent();
				setX(clamp(downX + dx, parent.getWidth() - getWidth()));
				setY(clamp(downY + dy, parent.getHeight() - getHeight()));
				break;
			case MotionEvent.ACTION_UP:
				if (!dragging)
					performClick();
				break;
		}
		return true;
	}

	@Override
	public boolean performClick() {
		setControlItemsHidden(false);
		return super.performClick();
	}

	/**
	 * Keeps a position between 0 and max, or at 0 when the item is larger than its parent.
	 */
	private static float clamp(float value, float max) {
		return Math.max(0, Math.min(max, value));
	}
}
