/*
 * Options scene holding sound, volume, control-mode and ScoreLoop settings as a vertical stack of
 * widgets. The constructor builds the widgets first and then fills them from the game preferences,
 * setting initialized last so listeners can tell loading apart from user changes. Volumes live on
 * the sliders as 0 to 100 but are read from preferences and applied as 0 to 1, and the control
 * mode is the integer 0, 1 or 2 shared with ControlSelectionListener. pause and resume pair up
 * touch-area registration, with the ScoreLoop toggle included only while ScoreLoop is available.
 */
package com.cyrovik.farmbreakout.result;

import android.content.SharedPreferences;

import com.cyrovik.farmbreakout.GameActivity;
import com.cyrovik.farmbreakout.GameResources;
import com.cyrovik.farmbreakout.GameSceneHost;

public class OptionsScreen extends GameScene implements SliderListener {

	Slider sfxSlider;
	Slider musicSlider;
	private CheckBox soundToggle;
    private CheckBox scoreLoopToggle;
    org.anddev.andengine.d.g.b displayNameButton;
	/**
	 * Stays false until loadSettings finishes; ScoreLoopToggleListener ignores check changes
	 * before that, so loading a saved choice does not open the terms dialog.
	 */
	boolean initialized = false;
    /**
     * Records whether resume registered the ScoreLoop toggle, so pause only unregisters it in that
     * case.
     */
    private boolean scoreLoopRegistered;
    private CheckBox accelerometerToggle;
    private CheckBox buttonsToggle;
    private CheckBox sliderToggle;
	private RadioGroup controlGroup;
	/**
	 * Holds the font passed to the constructor; every label and widget here is drawn with it.
	 */
	private org.anddev.andengine.opengl.b.a texture;

	private SharedPreferences preferences;
	private org.anddev.andengine.opengl.c.e.e region;
	GameActivity activity;
    private float contentY;

	public OptionsScreen(GameSceneHost context, float x,
			float y, org.anddev.andengine.opengl.b.a font,
			boolean horizontal, boolean vertical,
			org.anddev.andengine.opengl.c.e.e region) {
		super(x, y, context, font, horizontal,
				vertical);
		this.activity = context.getActivity();
		this.preferences = context.getActivity().getGamePreferences();
		this.texture = font;
		this.region = region;
		// buildUi must come first because loadSettings sets values on the widgets it creates.
		buildUi();
		loadSettings();
	}

	private void buildUi() {
		final float layoutHeight = 190;
		final float layoutLeft = 20;

		float buttonSpacing = 40;

		musicSlider = new Slider(layoutLeft, layoutHeight, texture,
				"Music Volume", context);

		// Each widget starts at the previous topY plus its height plus 40; the music slider starts
		// at 190, so sfx starts at 190 + slider height + 40.
		float topY = layoutHeight + (musicSlider.c() + buttonSpacing);
		sfxSlider = new Slider(layoutLeft, topY, texture,
				"SFX Volume", context);

		topY += sfxSlider.c() + buttonSpacing;

        // SOUNDS
		soundToggle = new CheckBox(layoutLeft, 90, 60, 60, region.s(),
				texture, "Sounds");

        // The sound toggle is placed at a fixed y of 90, above the music slider, and is not part
        // of the topY chain.
        soundToggle.setListener(new SoundToggleListener(this));

		musicSlider.setListener(this);
		sfxSlider.setListener(this);

        // CONTROLS
		controlGroup = new RadioGroup(true, layoutLeft, topY, texture,
				"Control Selection:");
		// The three control boxes are created at 0,0 and attached only through
		// controlGroup.addItem rather than added to the scene directly.
		buttonsToggle = new CheckBox(0, 0, 60, 60, region.s(), texture,
				"Buttons");
		accelerometerToggle = new CheckBox(0, 0, 60, 60, region.s(),
				texture, "Accelerometer");
		sliderToggle = new CheckBox(0, 0, 60, 60, region.s(), texture,
				"Slider");
		controlGroup.addItem(buttonsToggle);
		controlGroup.addItem(accelerometerToggle);
		controlGroup.addItem(sliderToggle);

		controlGroup.setListener(new ControlSelectionListener(this));

		topY += controlGroup.c() + buttonSpacing;

        // SCORELOOP ONLINE
		scoreLoopToggle = new CheckBox(layoutLeft, topY, 60, 60, region.s(),
				texture, "Use ScoreLoop online leaderboards");
        scoreLoopToggle.setListener(new ScoreLoopToggleListener(this));

        topY += scoreLoopToggle.c() + buttonSpacing;

        // create update name button

        displayNameButton = new DisplayNameButton(this, layoutLeft, topY, texture,
                "Change your Scoreloop display name");

        displayNameButton.b(GameResources.COLOR_CREAM);
        // Starts with f(false); loadSettings calls f(true) only when the ScoreLoop toggle ends up
        // checked.
        displayNameButton.f(false);
        topY += buttonSpacing + displayNameButton.c();

		d(soundToggle);
		d(musicSlider);
		d(sfxSlider);
		d(controlGroup);
        d(scoreLoopToggle);
        d(displayNameButton);

        setScrollOffset(0);
        // The final topY, below the display name button, becomes the scroll end for the whole
        // stack.
        setScrollEnd(topY);

	}

    @Override
    protected void update(float secondsElapsed) {
        super.update(secondsElapsed);
    }

    @Override
    public void onValueChanged(Slider slider, float value) {
		// sets volume of music and/or sound FX, if applicable
		if (slider.equals(this.musicSlider)) {
			// set volume when changing music volume slider
			try {
				// Slider values run 0 to 100, so 50 becomes 0.5; a missing manager or any
				// exception leaves the volume unchanged.
				if (this.context.getActivity().getMusicManager() != null) {
					this.context.getActivity().getMusicManager().a(value/100.f);
				}
			} catch (Exception e) {
				// ignore
			}
		} else if (slider.equals(this.sfxSlider)) {
			
			try {
				if (this.context.getActivity().ai() != null) {
					this.context.getActivity().ai().a(value/100.f);
				}
			} catch (Exception e) {
				// ignore
			}
		}
	}

	@Override
	public void pause() {
		context.unregisterTouchArea(soundToggle);
		context.unregisterTouchArea(soundToggle.getLabel());
		context.unregisterTouchArea(musicSlider);
		context.unregisterTouchArea(sfxSlider);
		context.unregisterTouchArea(musicSlider.getThumb());
		context.unregisterTouchArea(sfxSlider.getThumb());
		context.unregisterTouchArea(accelerometerToggle);
		context.unregisterTouchArea(accelerometerToggle.getLabel());
		context.unregisterTouchArea(buttonsToggle);
		context.unregisterTouchArea(buttonsToggle.getLabel());
		context.unregisterTouchArea(sliderToggle);
		context.unregisterTouchArea(sliderToggle.getLabel());
        if (this.scoreLoopRegistered) {
            context.unregisterTouchArea(this.scoreLoopToggle);
            context.unregisterTouchArea(this.scoreLoopToggle.getLabel());
            this.scoreLoopRegistered = false;
        }
        context.unregisterTouchArea(this.displayNameButton);
    }

	@Override
	public void resume() {
		context.registerTouchArea(soundToggle);
		context.registerTouchArea(soundToggle.getLabel());
		context.registerTouchArea(musicSlider);
		context.registerTouchArea(sfxSlider);
		context.registerTouchArea(musicSlider.getThumb());
		context.registerTouchArea(sfxSlider.getThumb());
		context.registerTouchArea(accelerometerToggle);
		context.registerTouchArea(buttonsToggle);
		context.registerTouchArea(sliderToggle);
		context.registerTouchArea(accelerometerToggle.getLabel());
		context.registerTouchArea(buttonsToggle.getLabel());
		context.registerTouchArea(sliderToggle.getLabel());
        if (this.activity.isScoreLoopAvailable()) {
            context.registerTouchArea(this.scoreLoopToggle);
            context.registerTouchArea(this.scoreLoopToggle.getLabel());
            this.scoreLoopRegistered = true;
        }
        context.registerTouchArea(this.displayNameButton);

	}

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void hide() {
        // Moves the scene back to its current x and to y contentY before hiding.
        b(A(), contentY);
        super.hide();
    }

	public void loadSettings() {
		soundToggle.setChecked(preferences.getBoolean("Sounds Enabled", true));
		// Stored volumes are fractions; the 0.5 default becomes 50 on the slider.
		musicSlider.setValue(preferences.getFloat("Music Volume", 0.5f) * 100);
		sfxSlider.setValue(preferences.getFloat("SFX Volume", 0.5f) * 100);
		int controlSelection = preferences.getInt("Control selection", 0);

		// 0 picks buttons, 1 picks accelerometer and any other value picks slider, the same
		// mapping getControlSelection reverses.
		if (controlSelection == 1) {
			accelerometerToggle.setChecked(true);
		} else if (controlSelection == 0) {
			buttonsToggle.setChecked(true);
		} else {
			sliderToggle.setChecked(true);
		}
        boolean useScoreLoop;
        // The toggle is checked only if the user opted in earlier and ScoreLoop is available now.
        useScoreLoop = preferences.getBoolean("UseScoreLoop", false)
                && activity.isScoreLoopAvailable();

        scoreLoopToggle.setChecked(useScoreLoop);
        if (scoreLoopToggle.isChecked()) this.displayNameButton.f(true);
		initialized = true;
	}

	public void applyControlSelection() {
		// Reapplies only the control choice from preferences, leaving the sound, volume and
		// ScoreLoop widgets as they are.
		int controlSelection = preferences.getInt("Control selection", 0);

		if (controlSelection == 1) {
			accelerometerToggle.setChecked(true);
		} else if (controlSelection == 0) {
			buttonsToggle.setChecked(true);
		} else {
			sliderToggle.setChecked(true);
		}
	}

	public boolean isSoundEnabled() {
		return soundToggle.isChecked();
	}

	public float getMusicVolume() {
		return musicSlider.getValue() / 100f;
	}

	public float getSfxVolume() {
		return sfxSlider.getValue() / 100f;
	}

	public int getControlSelection() {
		// Anything that is neither accelerometer nor buttons counts as slider, giving 2.
		return (controlGroup.getSelected().equals(accelerometerToggle) ? 1
				: (controlGroup.getSelected().equals(buttonsToggle) ? 0 : 2));
	}

    public CheckBox getScoreLoopToggle() {
        return this.scoreLoopToggle;
    }
}
