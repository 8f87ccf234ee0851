package com.cyrovik.farmbreakout.result;

/**
 * Button often seen in the game's menu
 */
public class MenuButton extends org.anddev.andengine.d.f.d implements Clickable {
	private boolean enabled = true;
	/**
	 * Static, so it is shared by every button: a release only clicks the button that last received
	 * the press.
	 */
	private static MenuButton selectedButton;
	private SceneListener listener;

	private org.anddev.andengine.opengl.b.a font;
	private org.anddev.andengine.d.g.a label;

    public MenuButton(final float x, final float y, final float w,
                      final float h, final org.anddev.andengine.opengl.c.e.c tex) {
        this(x, y, w, h, tex, "", null);
    }

	public MenuButton(final float x, final float y, final float w,
			final float h, final org.anddev.andengine.opengl.c.e.c tex, final String labeltxt,
			final org.anddev.andengine.opengl.b.a labelFont) {
		super(x, y, w, h, tex);
		font = labelFont;

		// The label is built only when labeltxt is not the "" literal; callers passing a null font
		// must also pass "".
		if (labeltxt != "") {
			float labelW = font.b(labeltxt);
			// Centers the label, then shifts it 5 left; width 200 and label 80 give 100 - 40 - 5 =
			// 55.
			float textX = (g()*0.5f) - (labelW*0.5f) - 5;
			
			float textY = (c()*0.5f) - font.b()*0.5f;
			// create label for button
			label = new org.anddev.andengine.d.g.a(textX, textY, font, labeltxt, 5);

			d(label);
		}
	}

	public void setListener(SceneListener listener) {
		this.listener = listener;
	}

	/**
	 * Pressed passes 0.9 to e_, released passes 1.0, the same value g_ restores.
	 */
	protected void setPressed(boolean pressed) {
		if (pressed) {
			e_(0.9f);
		} else {
			e_(1.0f);
		}
	}

    /**
     * Passes the same value for all four components to the sprite
     * @param value component value
     */
    @Override
    public void b(float value) {
	    super.a(value, value, value, value);
    }

    public void setEnabled(boolean b) {
        enabled = b;
    }

    /**
     * Whether the button is enabled
     */
    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
	public boolean a(org.anddev.andengine.f.a.a_2 evt,
			float X, float Y) {
		// Only the two handled event kinds are consumed; all others return false and pass on.
		boolean consumed = true;

		if (evt.f()) {
			setPressed(true);
			MenuButton.selectedButton = this;
		} else if (evt.g()) {
			setPressed(false);
			// check that this is the button the touch started on
			boolean inBounds = (selectedButton == this);
			// check that the touch has not gone out of our bounds
			if (!(X <= n() && X >= 0 && Y <= o() && Y >= 0)) {
				inBounds = false;
			}
            // listener is called if:
            // - button was selected
            // - touch was inside of button bounds
            if (inBounds && x() && this.listener != null && x()) {
                this.listener.onClick(this);
            }
		} else
			consumed = false;

		return consumed;
	}

    /**
     * Restores the unpressed scale of the button
     */
    @Override
    public void g_() {
        e_(1.0f);
    }
}
