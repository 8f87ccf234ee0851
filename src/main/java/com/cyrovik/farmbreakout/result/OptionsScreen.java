package com.cyrovik.farmbreakout.result;

import android.content.SharedPreferences;

import com.cyrovik.farmbreakout.GameActivity;
import com.cyrovik.farmbreakout.GameResources;
import com.cyrovik.farmbreakout.GameSceneHost;

/**
 * Options screen; each slider change applies volume at once, and the settings are read from
 * SharedPreferences.
 */
public class OptionsScreen extends GameScene implements SliderListener {

	LabeledButton sfxSlider;
	LabeledButton musicSlider;
	private ToggleButton soundToggle;
    private ToggleButton scoreLoopToggle;
    org.anddev.andengine.d.g.b displayNameButton;
	/**
	 * Stays false until loadSettings ends; ScoreLoopToggleListener checks it to ignore the toggles
	 * that loading causes.
	 */
	boolean initialized = false;
    /**
     * Records whether resume registered the ScoreLoop toggle, so pause unregisters only what was
     * registered.
     */
    private boolean scoreLoopDeferred;
    private ToggleButton accelerometerToggle;
    private ToggleButton buttonsToggle;
    private ToggleButton sliderToggle;
	private ToggleGroup controlGroup;
	private org.anddev.andengine.opengl.b.a texture;

	private SharedPreferences preferences;
	private org.anddev.andengine.opengl.c.e.e region;
	GameActivity activity;
    private float contentY;

	public OptionsScreen(GameSceneHost context, float layerDepth,
			float transitionDuration, org.anddev.andengine.opengl.b.a font,
			boolean fitToStageHeight, boolean exitPaused,
			org.anddev.andengine.opengl.c.e.e region) {
		super(layerDepth, transitionDuration, context, font, fitToStageHeight,
				exitPaused);
		this.activity = context.getActivity();
		this.preferences = context.getActivity().getSettings();
		this.texture = font;
		this.region = region;
		// buildUi must run first because loadSettings writes into the widgets it creates and their
		// attached listeners.
		buildUi();
		loadSettings();
	}

	private void buildUi() {
		final float layoutHeight = 190;
		final float layoutLeft = 70 * 2;

		float buttonSpacing = 40;

		musicSlider = new LabeledButton(layoutLeft, layoutHeight, texture,
				"Music Volume", context);

		// Rows stack downward: each starts after the previous height plus 40, e.g. music at 190
		// with height 50 puts SFX at 280.
		float topY = layoutHeight + (musicSlider.c() + buttonSpacing);
		sfxSlider = new LabeledButton(layoutLeft, topY, texture,
				"SFX Volume", context);

		topY += sfxSlider.c() + buttonSpacing;

        // SOUNDS
		soundToggle = new ToggleButton(layoutLeft, 90, 60, 60, region.s(),
				texture, "Sounds");

        soundToggle.setListener(new SoundToggleListener(this));

		musicSlider.setListener(this);
		sfxSlider.setListener(this);

        // CONTROLS
		controlGroup = new ToggleGroup(true, layoutLeft, topY, texture,
				"Control Selection:");
		buttonsToggle = new ToggleButton(0, 0, 60, 60, region.s(), texture,
				"Buttons");
		accelerometerToggle = new ToggleButton(0, 0, 60, 60, region.s(),
				texture, "Accelerometer");
		sliderToggle = new ToggleButton(0, 0, 60, 60, region.s(), texture,
				"Slider");
		controlGroup.add(buttonsToggle);
		controlGroup.add(accelerometerToggle);
		controlGroup.add(sliderToggle);

		controlGroup.setListener(new ControlSelectionListener(this));

		topY += controlGroup.c() + buttonSpacing;

        // SCORELOOP ONLINE
		scoreLoopToggle = new ToggleButton(layoutLeft, topY, 60, 60, region.s(),
				texture, "Use ScoreLoop online leaderboards");
        scoreLoopToggle.setListener(new ScoreLoopToggleListener(this));

        topY += scoreLoopToggle.c() + buttonSpacing;

        // create update name button

        displayNameButton = new DisplayNameButton(this, layoutLeft, topY, texture,
                "Change your Scoreloop display name");

        displayNameButton.b(GameResources.COLOR_CREAM);
        // Starts with f(false); only loadSettings and the terms observer pass true, once ScoreLoop
        // use is on.
        displayNameButton.f(false);
        topY += buttonSpacing + displayNameButton.c();

		d(soundToggle);
		d(musicSlider);
		d(sfxSlider);
		d(controlGroup);
        d(scoreLoopToggle);
        d(displayNameButton);

        d_(0);
        // topY now holds the bottom of the last row plus spacing.
        c(topY);
        g();

        d(40);
	}

    @Override
    protected void update(float secondsElapsed) {
        super.update(secondsElapsed);
    }

    @Override
    public void onSliderChanged(LabeledButton slider, float value) {
		// sets volume of music and/or sound FX, if applicable
		if (slider.equals(this.musicSlider)) {
			// set volume when changing music volume slider
			try {
				// Players may be null, and any exception is swallowed so a volume failure never
				// breaks the options screen.
				if (this.context.getActivity().getAudio().getMusicPlayer() != null) {
					// Slider range 0..100 maps to player volume 0..1; 50 gives 0.5.
					this.context.getActivity().getAudio().getMusicPlayer().setVolume(value/100.f);
				}
			} catch (Exception e) {
				// ignore
			}
		} else if (slider.equals(this.sfxSlider)) {
			
			try {
				if (this.context.getActivity().getAudio().getSoundPlayer() != null) {
					this.context.getActivity().getAudio().getSoundPlayer().setVolume(value/100.f);
				}
			} catch (Exception e) {
				// ignore
			}
		}
	}

	@Override
	public void pause() {
		context.unregisterTouchArea(soundToggle);
		context.unregisterTouchArea(soundToggle.getBar());
		context.unregisterTouchArea(musicSlider);
		context.unregisterTouchArea(sfxSlider);
		context.unregisterTouchArea(musicSlider.getSlider());
		context.unregisterTouchArea(sfxSlider.getSlider());
		context.unregisterTouchArea(accelerometerToggle);
		context.unregisterTouchArea(accelerometerToggle.getBar());
		context.unregisterTouchArea(buttonsToggle);
		context.unregisterTouchArea(buttonsToggle.getBar());
		context.unregisterTouchArea(sliderToggle);
		context.unregisterTouchArea(sliderToggle.getBar());
        // Mirrors resume; the bars and sliders are separate touch areas and need unregistering as
        // well.
        if (this.scoreLoopDeferred) {
            context.unregisterTouchArea(this.scoreLoopToggle);
            context.unregisterTouchArea(this.scoreLoopToggle.getBar());
            this.scoreLoopDeferred = false;
        }
        context.unregisterTouchArea(this.displayNameButton);
    }

	@Override
	public void resume() {
		context.registerTouchArea(soundToggle);
		context.registerTouchArea(soundToggle.getBar());
		context.registerTouchArea(musicSlider);
		context.registerTouchArea(sfxSlider);
		context.registerTouchArea(musicSlider.getSlider());
		context.registerTouchArea(sfxSlider.getSlider());
		context.registerTouchArea(accelerometerToggle);
		context.registerTouchArea(buttonsToggle);
		context.registerTouchArea(sliderToggle);
		context.registerTouchArea(accelerometerToggle.getBar());
		context.registerTouchArea(buttonsToggle.getBar());
		context.registerTouchArea(sliderToggle.getBar());
        // The ScoreLoop toggle only takes touches when ScoreLoop is available.
        if (this.activity.isScoreLoopAvailable()) {
            context.registerTouchArea(this.scoreLoopToggle);
            context.registerTouchArea(this.scoreLoopToggle.getBar());
            this.scoreLoopDeferred = true;
        }
        context.registerTouchArea(this.displayNameButton);

	}

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void hide() {
        b(A(), contentY);
        super.hide();
    }

	public void loadSettings() {
		// Defaults are sound on and both volumes 0.5; volumes are stored as 0..1 and shown as
		// 0..100.
		soundToggle.setSelected(preferences.getBoolean("Sounds Enabled", true));
		musicSlider.setValue(preferences.getFloat("Music Volume", 0.5f) * 100);
		sfxSlider.setValue(preferences.getFloat("SFX Volume", 0.5f) * 100);
		// Codes: 1 accelerometer, 0 buttons, any other value slider; getControlSelection must use
		// the same mapping.
		int controlSelection = preferences.getInt("Control selection", 0);

		if (controlSelection == 1) {
			accelerometerToggle.setSelected(true);
		} else if (controlSelection == 0) {
			buttonsToggle.setSelected(true);
		} else {
			sliderToggle.setSelected(true);
		}
        boolean useScoreLoop;
        // A stored true is not enough; with ScoreLoop unavailable the toggle loads as off.
        useScoreLoop = preferences.getBoolean("UseScoreLoop", false)
                && activity.isScoreLoopAvailable();

        scoreLoopToggle.setSelected(useScoreLoop);
        // Only shows the button here; it was hidden in buildUi.
        if (scoreLoopToggle.isSelected()) this.displayNameButton.f(true);
		initialized = true;
	}

	/**
	 * Reapplies just the stored control code, with the same mapping as loadSettings, leaving the
	 * other settings alone.
	 */
	public void applyControlSelection() {
		int controlSelection = preferences.getInt("Control selection", 0);

		if (controlSelection == 1) {
			accelerometerToggle.setSelected(true);
		} else if (controlSelection == 0) {
			buttonsToggle.setSelected(true);
		} else {
			sliderToggle.setSelected(true);
		}
	}

	public boolean isSoundEnabled() {
		return soundToggle.isSelected();
	}

	public float getMusicVolume() {
		// Converts the 0..100 slider back to a 0..1 volume.
		return musicSlider.getValue() / 100f;
	}

	public float getSfxVolume() {
		return sfxSlider.getValue() / 100f;
	}

	public int getControlSelection() {
		// Inverse of the loadSettings mapping; if neither accelerometer nor buttons is selected
		// the result is 2.
		return (controlGroup.getSelected().equals(accelerometerToggle) ? 1
				: (controlGroup.getSelected().equals(buttonsToggle) ? 0 : 2));
	}

    public ToggleButton getScoreLoopToggle() {
        return this.scoreLoopToggle;
    }
}
