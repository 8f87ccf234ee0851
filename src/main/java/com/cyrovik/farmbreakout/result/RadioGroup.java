/*
 * Text node that stacks CheckBoxes below itself and, in exclusive mode, keeps exactly one of them
 * checked. It listens to each box and reports the chosen box to a RadioGroupListener.
 */
package com.cyrovik.farmbreakout.result;

import com.cyrovik.farmbreakout.GameResources;

import java.util.ArrayList;

public class RadioGroup extends org.anddev.andengine.d.g.a implements CheckBoxListener {
	final float spacing = 5;
	final float padding = 2;
	private boolean exclusive;
	private ArrayList items = new ArrayList();

	private CheckBox selected;
	private RadioGroupListener listener;

	public RadioGroup(boolean exclusive, float pX, float pY, org.anddev.andengine.opengl.b.a pFont, String pText) {
		super(pX, pY, pFont, pText);
		this.b(GameResources.COLOR_CREAM);
		this.exclusive = exclusive;
	}

	public void addItem(CheckBox item) {
		items.add(item);

		// Entry n is placed at y = n × (its c() + 2), counting the new entry. With a height of 30,
		// the first entry lands at 32 and the second at 64.
		item.b(0, (items.size() * item.c()) + (items.size() * padding));
		item.setListener(this);
		d(item);

		// The first entry is checked directly, so onCheckChanged is not called and selected stays
		// null until a touch.
		if (items.size() == 1) {
			((CheckBox) items.get(0)).setChecked(true);
		}
	}

	@Override
	public void onCheckChanged(CheckBox checkbox, boolean checked) {
		// Does nothing for a box being unchecked or when the group is not exclusive. Other boxes
		// are unlocked before they are unchecked, because a locked box ignores setChecked.
		if (exclusive && checked) {
			selected = checkbox;
			if (listener != null) {
				listener.onSelected(selected);
			}
			for (int i = 0; i < items.size(); i++) {
				CheckBox cb = (CheckBox) items.get(i);
				if (!cb.equals(selected)) {
					cb.setLocked(false);
					cb.setChecked(false);
				}
			}
			// Locking the chosen box means a second tap on it cannot clear the selection.
			checkbox.setLocked(true);
		}
	}

	public void setListener(RadioGroupListener listener) {
		this.listener = listener;
	}

	public CheckBox getSelected() {
		return selected;
	}

	@Override
	public float c() {
		float height = super.c();

		if (items.size() > 0) {
			float lastItemY = ((CheckBox) items.get(items.size() - 1)).B();
			height = lastItemY + ((CheckBox) items.get(0)).c();
		}

		return height;
	}
}
