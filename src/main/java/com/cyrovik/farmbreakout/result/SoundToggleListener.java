package com.cyrovik.farmbreakout.result;

/**
 * Enables or disables the volume sliders when the sound toggle button is
 * turned on or off, respectively
 */
class SoundToggleListener implements CheckBoxListener {
	final OptionsScreen owner;

	SoundToggleListener(OptionsScreen owner) {
		this.owner = owner;
	}

	@Override
	public void onCheckChanged(CheckBox button, boolean active) {
		// show disabled state when sound is toggled off
		if (owner.musicSlider != null)
			owner.musicSlider.setEnabled(active);

		if (owner.sfxSlider != null)
			owner.sfxSlider.setEnabled(active);
	}
}
