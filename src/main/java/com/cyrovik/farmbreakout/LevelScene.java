/*
 * Runs one level of a physics game on AndEngine and Box2D. It loads the shared textures, sounds
 * and font, builds the scene, timers and touch controls, and turns the labelled entries of a
 * parsed level (svgScene) into the vehicle, the slingshot and pooled level objects. During play,
 * beginContact and processContacts pass Box2D contacts on to Collidable user data, the timer
 * callback drives the fuel warning and the vehicle sprite state, and the steering, tilt and thrust
 * methods move the bodies. The facing in stageIndex and the state in vehicleState add up to the
 * vehicle frame, and the static vehicleCrashed flag freezes steering and scoring until resetLevel
 * clears it. Dependencies set the call order: loadResources runs before createScene and
 * createControls, and resetPhysicsWorld, loadLevel and loadStartAndFinish run before
 * populateLevel.
 */
package com.cyrovik.farmbreakout;

import android.database.Cursor;
import android.graphics.Typeface;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.joints.WeldJointDef;
import com.cyrovik.farmbreakout.data.LevelDatabase;
import com.cyrovik.farmbreakout.data.LevelTuning;
import com.cyrovik.farmbreakout.data.SizeUtils;
import com.cyrovik.farmbreakout.data.SpritePool;
import com.cyrovik.farmbreakout.data.TextResources;
import com.cyrovik.farmbreakout.entity.AnchoredBody;
import com.cyrovik.farmbreakout.entity.Collidable;
import com.cyrovik.farmbreakout.entity.CollisionListener;
import com.cyrovik.farmbreakout.entity.Crate;
import com.cyrovik.farmbreakout.entity.DiagonalMover;
import com.cyrovik.farmbreakout.entity.EntityPool;
import com.cyrovik.farmbreakout.entity.HingeBodyFactory;
import com.cyrovik.farmbreakout.entity.LaunchPad;
import com.cyrovik.farmbreakout.entity.MovingObstacle;
import com.cyrovik.farmbreakout.entity.PatrolWalker;
import com.cyrovik.farmbreakout.entity.PhysicsEntity;
import com.cyrovik.farmbreakout.entity.Projectile;
import com.cyrovik.farmbreakout.entity.Recyclable;
import com.cyrovik.farmbreakout.entity.SizedEntity;
import com.cyrovik.farmbreakout.entity.StoneGround;
import com.cyrovik.farmbreakout.entity.WoodenBridgeBuilder;
import com.cyrovik.farmbreakout.result.LevelResultScene;
import com.cyrovik.farmbreakout.result.OverlayScene;
import com.cyrovik.farmbreakout.result.ScoreTile;
import com.cyrovik.farmbreakout.result.TimePanel;
import com.cyrovik.farmbreakout.result.ToggleBar;
import com.cyrovik.farmbreakout.result.UiFactory;
import com.cyrovik.farmbreakout.textures.TextureRegionFactory;
import com.scoreloop.client.android.core.controller.ScoreController;
import com.scoreloop.client.android.core.model.Score;
import com.scoreloop.client.android.core.model.Session;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.TreeMap;

import org.anddev.andengine.c.b.c.a;
import org.anddev.andengine.c.b.c.b;
import org.anddev.andengine.d.d.c;
import org.anddev.andengine.d.f.e;
import org.anddev.andengine.e.b.a.d;

public class LevelScene extends BaseScene implements ContactListener,
						     MenuSceneBase,
						     a,
						     c,
						     org.anddev.andengine.sensor.a.h
{
    /**
     * Scratch values written by formatTime and formatTimeShort. Being static, they are shared by
     * both formatters and by every instance, and they hold whatever the last call left in them.
     */
    private static int remainderSeconds;
    private static int wholeSeconds;
    private static String timeText;
    static final FixtureDef defaultFixtureDef = org.anddev.andengine.e.b.a.c.a(0.8F, 0.3F, 2.0F);
    /**
     * Static, so every LevelScene shares it. crashVehicle sets it and resetLevel clears it. While
     * it is set, steering, tilt input, stateTimer updates and direction flips are skipped, and
     * onLevelComplete opens the game-over dialog.
     */
    static boolean vehicleCrashed = false;
    public static final Object NO_DATA = null;

    /**
     * Built and rebuilt by resetPhysicsWorld. Every body, joint and connector made in this class
     * goes into it, so it must exist before loadLevel or populateLevel runs.
     */
    d physicsWorld;
    e vehicleSprite;
    /**
     * The hull body. Each createVehicle call makes a new one, while vehicleSprite is reused.
     */
    Body vehicleBody;
    Joint rightJoint;
    Joint leftJoint;
    /**
     * Set by attachWeldJoint and left in place while weldAttached stays true.
     */
    Joint weldJoint;
    final FixtureDef ballFixtureDef = org.anddev.andengine.e.b.a.c.a(0.2f, 0.7f, 0.8f);
    final FixtureDef vehicleFixtureDef = org.anddev.andengine.e.b.a.c.a(1.0f, 0.1f, 0.5f);
    final FixtureDef wheelFixtureDef = org.anddev.andengine.e.b.a.c.a(1.0f, 0.3f, 0.5f);
    final FixtureDef sensorFixtureDef = org.anddev.andengine.e.b.a.c.a(1.0f, 0.3f, 0.5f, true);
    final FixtureDef groundFixtureDef = org.anddev.andengine.e.b.a.c.a(1.0f, 2.0f, 0.5f);
    private org.anddev.andengine.opengl.c.a.a.d atlas;

    // Player
    private final float vehicleWidth = 75f;
    private final float vehicleHeight = 37f;
    /**
     * Neutral value of toggleBar. applySteering subtracts it, and resetLevel, createControls and
     * the fuel tick put the bar back to it.
     */
    private final float sliderCenter = 50f;
    /**
     * Pixel position taken from the "Start" entry's world centre times 32. When the level has no
     * such entry it is -20, and startY falls back to 100 in the same way.
     */
    private float startX;

    private float startY;

    org.anddev.andengine.d.a_2 cameraUpdater;
    OscillatingSprite swayCamera;

    /**
     * Local points on slingshot.pivotBody where applyThrust pushes, in body units of 32 px.
     * 2.34375 × 32 = 75, the vehicleWidth, and 0.578125 × 32 = 18.5, half of vehicleHeight 37.
     */
    final float pivotX = 2.34375F;
    final float pivotY = 0.578125F;

    ToggleSprite boostButton;
    ToggleSprite brakeButton;
    ToggleSprite leftButton;
    ToggleSprite rightButton;

    private org.anddev.andengine.d.d.a.e parallaxBackground;

    /**
     * These are the values stored under the "Control selection" preference. createControls treats
     * anything other than 0 and 2 as controlAccelerometer.
     */
    private final int controlButtons = 0;
    private final int controlAccelerometer = 1;
    private final int controlSlider = 2;

    /**
     * Holds 0, 1 or 2 once setControlMode has accepted a value. createControls seeds the choice
     * from the "Control selection" preference.
     */
    private int controlMode;

    private org.anddev.andengine.opengl.c.e.c splashRegion;
    private org.anddev.andengine.opengl.c.e.e rightButtonRegion;
    private org.anddev.andengine.opengl.c.e.e leftButtonRegion;
    private org.anddev.andengine.opengl.c.e.e boostButtonRegion;
    private org.anddev.andengine.opengl.c.e.e brakeButtonRegion;
    private org.anddev.andengine.opengl.c.e.c continueRegion;
    private org.anddev.andengine.opengl.c.e.c retryRegion;
    private org.anddev.andengine.opengl.c.e.c menuRegion;
    private org.anddev.andengine.opengl.c.e.c tapRegion;
    org.anddev.andengine.d.f.d firstButton;
    org.anddev.andengine.d.f.d secondButton;
    org.anddev.andengine.d.f.d thirdButton;
    org.anddev.andengine.d.f.d fourthButton;
    private org.anddev.andengine.opengl.c.e.e toggleBarTiledRegion;
    private org.anddev.andengine.e.d.a.a.a.a.i toggleBarRegion;
    private org.anddev.andengine.e.d.a.a.a.a.i slingshotRegion;
    private org.anddev.andengine.opengl.c.e.e slingshotLeftTexture;
    private org.anddev.andengine.opengl.c.e.e slingshotPivotTexture;
    private org.anddev.andengine.opengl.c.e.e vehicleTexture;
    private org.anddev.andengine.opengl.c.e.e keyRegion;
    private org.anddev.andengine.opengl.c.e.e truffleRegion;
    private org.anddev.andengine.opengl.c.e.e fuelCanRegion;
    private org.anddev.andengine.opengl.c.e.c woodEndRegion;
    private org.anddev.andengine.opengl.c.e.c woodPoleRegion;
    private org.anddev.andengine.opengl.c.e.c barrelTexture;
    private org.anddev.andengine.opengl.c.e.c chickenRegion;
    private org.anddev.andengine.opengl.c.e.c cowRightRegion;
    private org.anddev.andengine.e.d.a.a.a.a.i cowLeftRegion;
    private org.anddev.andengine.e.d.a.a.a.a.i sheepLeftRegion;
    private org.anddev.andengine.e.d.a.a.a.a.i sheepRightRegion;
    private org.anddev.andengine.e.d.a.a.a.a.i groundStripRegion;
    private org.anddev.andengine.e.d.a.a.a.a.i speedometerRegion;
    private org.anddev.andengine.e.d.a.a.a.a.i controllerRegion;
    private org.anddev.andengine.e.d.a.a.a.a.i gameOverRegion;
    private org.anddev.andengine.e.d.a.a.a.a.i pauseRegion;
    private org.anddev.andengine.e.d.a.a.a.a.i startDialogRegion;

    private org.anddev.andengine.opengl.c.a_2 spriteSheet1Texture;
    private org.anddev.andengine.e.d.a.a.a.a.h spriteSheet1;
    private org.anddev.andengine.opengl.c.a_2 spriteSheet2Texture;
    private org.anddev.andengine.e.d.a.a.a.a.h spriteSheet2;
    private org.anddev.andengine.e.d.a.a.a.a.h spriteSheet3;
    private org.anddev.andengine.e.d.a.a.a.a.h spriteSheet4;
    private org.anddev.andengine.e.d.a.a.a.a.h charactersSheet;
    private org.anddev.andengine.e.d.a.a.a.a.h buildingsSheet;

    private org.anddev.andengine.d.f.a.c spriteBatch;
    private org.anddev.andengine.opengl.b.a font;

    private org.anddev.andengine.a.b.a flameSound;
    private org.anddev.andengine.a.b.a flameStopSound;
    private org.anddev.andengine.a.b.a oihSound;
    private org.anddev.andengine.a.b.a auhSound;
    private org.anddev.andengine.a.b.a whihiiSound;
    private org.anddev.andengine.a.b.a yapadooSound;
    private org.anddev.andengine.a.b.a engineTroubleSound;
    private org.anddev.andengine.a.b.a gasSound;
    private org.anddev.andengine.a.b.a doorSound;
    private org.anddev.andengine.a.b.a chickenSound;
    private org.anddev.andengine.a.b.a cowSound;
    private org.anddev.andengine.a.b.a sheepSound;

    private org.anddev.andengine.e.c.c svgScene;
    org.anddev.andengine.e.c.b_2 levelConfig;
    private org.anddev.andengine.e.c.d startEntry;
    private org.anddev.andengine.e.c.d finishEntry;

    /**
     * Built in createHud around slingshot.pivotBody. It is left inactive there and again by
     * crashVehicle.
     */
    PlayerController playerController;
    Slingshot slingshot;
    private e leftHandle;
    private e rightHandle;
    private VehicleSprite speedometer;
    private org.anddev.andengine.d.f.d groundStrip;
    private org.anddev.andengine.d.f.a_2 warningIcon;
    private org.anddev.andengine.d.f.a_2 gaugeOverlay;
    private ToggleBar toggleBar;
    private org.anddev.andengine.d.c.d dimmer;
    org.anddev.andengine.d.g.a timeLabel;
    org.anddev.andengine.c.a.a.a hudLayer;
    private org.anddev.andengine.c.a.a.a fadeLayer;

    org.anddev.andengine.d.d.a_2 overlayScene;
    private org.anddev.andengine.d.d.d touchListener;
    TimePanel startDialog;
    com.cyrovik.farmbreakout.result.DialogScene pauseDialog;
    com.cyrovik.farmbreakout.result.DialogScene gameOverDialog;
    com.cyrovik.farmbreakout.result.DialogScene tutorialHelper;
    private LevelResultScene resultDialog;
    LevelResultScene finishDialog;
    LevelResultScene finalFinishDialog;
    private org.anddev.andengine.d.d.b savedChildScene;

    /**
     * Created in createScene with this class as the callback. The timer method tells the three
     * timers apart with equals.
     */
    private b speedTimer;
    private b stateTimer;
    b gameOverTimer;

    /**
     * createScene creates all seven listeners. Any create method that passes one on must run after
     * createScene, or it hands over null.
     */
    private CollisionListener truffleListener;
    private CollisionListener keyListener;
    private CollisionListener fuelListener;
    CollisionListener emptyListener;
    private CollisionListener leftHeadListener;
    private CollisionListener rightHeadListener;
    private CollisionListener headContactListener;

    /**
     * vehicleEntity sits on the hull body, and bodyPieceA and bodyPieceB sit on its two sensor
     * fixtures. setStage keeps exactly one of the two sensors marked as a ball.
     */
    private PhysicsEntity vehicleEntity;
    private PhysicsEntity bodyPieceA;
    private PhysicsEntity bodyPieceB;

    /**
     * Scratch fields for beginContact. contactA, contactB, userDataA and userDataB are nulled
     * after each call, so a side left unresolved in the next contact cannot pick up the previous
     * value.
     */
    Fixture fixtureA;
    Fixture fixtureB;
    Object bodyDataA;
    Object bodyDataB;
    private Object userDataA;
    private Object userDataB;
    private Collidable contactA;
    private Collidable contactB;

    /**
     * Set by loadLevelInfo. It is null when the current level has no next level.
     */
    String nextLevelId;
    /**
     * Guards registerPhysicsWorld and unregisterPhysicsWorld. The world is added to childScene, or
     * removed from it, at most once per change of this flag.
     */
    private boolean physicsAttached;
    boolean levelReady = false;
    protected boolean boostActive;
    protected boolean physicsPaused;
    protected boolean levelStarted = false;

    /**
     * Holds 0 or 1. setStage writes it, and applyThrust, handleBodyUpdates and setVehicleState
     * read it.
     */
    int stageIndex = 0;
    /**
     * applySteering reads it in button mode: 1 and 0 turn in opposite directions, and 2 means no
     * turn. Several methods reset it to 2.
     */
    int steerState = 2;
    boolean touchEnabled = false;
    boolean levelEnded = false;
    /**
     * Run time in the units formatTime expects. onLevelComplete rounds it to two decimals, and it
     * is compared with bestTimes and the levelConfig time thresholds.
     */
    float finishTime = 0f;
    /**
     * Five slots filled by loadHighScores. Unused slots hold 0, "" and 0, and isScoreQualified
     * treats a time of 0 as an empty slot.
     */
    private float[] bestTimes = new float[5];
    private String[] bestNames = new String[5];
    private int[] bestStars = new int[5];
    /**
     * Set by attachWeldJoint. While it is true, later calls create no joint and the fuel tick
     * holds toggleBar at its centre.
     */
    boolean weldAttached = false;
    float lastTapTime = 0f;
    /**
     * When fuel is at or below this value but above 0, the speedTimer tick starts the warning
     * animation.
     */
    private final float lowFuelThreshold = 40.0f;
    private final float handleOffset = 6.4f;
    private float sliderOffset;
    /**
     * 1 when levelConfig.h() is "Left" and 0 when it is "Right". Any other text keeps the previous
     * level's value.
     */
    private int startSide;
    /**
     * Vehicle states are even, so adding stageIndex (0 or 1) gives a separate frame for each state
     * and facing.
     */
    private final int stateFast = 2;
    private final int stateNormal = 0;
    private final int stateTruffle = 6;
    private final int stateCrashed = 4;
    private int vehicleState = 0;
    /**
     * While statePending is true, stateCounter counts stateTimer ticks until the change is
     * applied.
     */
    boolean statePending = false;
    int stateCounter;
    private boolean highSpeed;
    boolean outOfFuel;
    boolean gameOverPending;
    private boolean buttonsAdded;
    /**
     * startFlameSound plays only while this is 0.
     */
    int flameState;
    private boolean flameSoundPlaying;
    /**
     * 0 means no flame loop has started. Otherwise it holds the randomSfxTimer value at the last
     * start.
     */
    private float flameSoundStartTime;
    private float sfxVolume;
    private float elapsedTime = 0f;
    /**
     * Clock read by startFlameSound and updateRandomSfx; it is advanced elsewhere.
     */
    float randomSfxTimer = 0f;
    /**
     * Last clamped tilt reading, between -3.2 and 3.2, used as the angular velocity in tilt mode.
     */
    private float tiltSteering = 0f;
    /**
     * Share of truffles collected, from 0 to 100, set by onLevelComplete.
     */
    private float collectedPercent;

    /**
     * Float.MIN_VALUE marks a level with no "Camera" entry. loadBackground tests it for equality;
     * it is never compared as a size.
     */
    private float cameraY = Float.MIN_VALUE;
    /**
     * The larger of two camera-to-view ratios, set in loadStartAndFinish. The world camera is
     * given at least 1.
     */
    private float zoomFactor;
    /**
     * Level bounds copied from svgScene by updateCamera. They feed the camera limits,
     * isVehicleInView and swayCamera.
     */
    private float boundsMinX;
    private float boundsMinY;
    private float boundsMaxX;
    private float boundsMaxY;

    /**
     * spritePool recycles barrels and bridge parts between level loads. entityPool does the same
     * for truffles, fuel cans, keys, animals and barns.
     */
    private final SpritePool spritePool = new SpritePool();
    private final EntityPool entityPool = new EntityPool();

    /**
     * Maps an Integer pointer id to the ToggleSprite it is pressing. clearTouchState empties it.
     */
    HashMap touchPointers = new HashMap<>();
    ArrayList pendingList = new ArrayList<>();
    private Stack bridgeStack = new Stack<>();
    private ArrayList fuelList;
    private ArrayList truffleList = new ArrayList<>();
    private ArrayList barrelList = new ArrayList<>();
    private LinkedList animalList = new LinkedList<>();
    private Stack barnList = new Stack<>();
    private ArrayList movingWallList = new ArrayList<>();
    private ArrayList lockedDoorList = new ArrayList<>();
    private ArrayList keyList = new ArrayList<>();
    private ArrayList droppingGroundList = new ArrayList<>();
    private ArrayList droppingStonesList = new ArrayList<>();
    private ArrayList pistonList = new ArrayList<>();
    /**
     * Entities moved out of svgScene by createForegrounds and moveBackgroundsToBack.
     * cleanupDestroyedBodies releases them on the next load.
     */
    private LinkedList detachedEntities = new LinkedList<>();
    ArrayList queuedEntities = new ArrayList<>();

    public LevelScene(GameActivity activity) {
        super(activity);
    }

    private void playTapSound() {
	    gasSound.f();
    }

    // Flips the vehicle to the other side and re-evaluates current contacts.
    final void handleBodyUpdates() {
		// Nothing changes once vehicleCrashed is set. processContacts must run after setStage has
		// switched bodyPieceA and bodyPieceB, because contacts that were already touching before
		// the flip get no new beginContact from Box2D.
		if (!vehicleCrashed) {
			// A stageIndex of 1 flips to 0, and any other value, 0 included, flips to 1.
			if (stageIndex == 1) {
	    		setStage(0);
	    		processContacts();
	    	} else {
	    		setStage(1);
	    		processContacts();
	    	}
		}
    }

	/**
	 * Walks the contact list from physicsWorld.d() and acts only on contacts that are touching.
	 * Each contact is paired as a Collidable fixture on one side against a PhysicsEntity body on
	 * the other. Only a solid-against-ball pair is passed on, and only to the ball side, while
	 * beginContact tells both sides.
	 */
	private void processContacts() {
		final List contacts = physicsWorld.d();
		final int size = contacts.size();
		for (int i = 0; i < size; i++) {
			final Contact contact = (Contact) contacts.get(i);
			if (contact.isTouching()) {
				Object fixtureDataA = contact.getFixtureA().getUserData();
				Object fixtureDataB = contact.getFixtureB().getUserData();
				Collidable target;
				Collidable source;
				// When fixture A carries a Collidable, that becomes the source, and the target is
				// body B's data if it is a PhysicsEntity. Otherwise both start as null.
				if (fixtureDataA != null && fixtureDataA instanceof Collidable) {
					source = (Collidable) fixtureDataA;
					Object bodyData = contact.getFixtureB().getBody().getUserData();
					if (bodyData instanceof PhysicsEntity) {
						target = (Collidable) bodyData;
					} else {
						target = null;
					}
				} else {
					target = null;
					source = null;
				}

				// A Collidable on fixture B then replaces the target. The source is replaced only
				// when body A holds a PhysicsEntity. With Collidables on both fixtures, the pair
				// becomes fixture B against body A's entity, or fixture B against fixture A when
				// body A has none.
				if (fixtureDataB != null && fixtureDataB instanceof Collidable) {
					target = (Collidable) fixtureDataB;
					Object bodyData = contact.getFixtureA().getBody().getUserData();
					if (bodyData instanceof PhysicsEntity) {
						source = (Collidable) bodyData;
					}
				}

				// Only the ball side gets onContact, and only when the other side is solid. If
				// neither ordering matches, nothing is sent.
				if (source != null && target != null) {
					if (target.isSolid() && source.isBall()) {
						source.onContact(target);
					} else if (source.isSolid() && target.isBall()) {
						target.onContact(source);
					}
				}
			}
		}
	}

	/**
	 * Wraps the joint in a JointDestroyRunnable and hands it to activity.a, instead of destroying
	 * the joint inside this call.
	 */
	void scheduleJointRemoval(Joint joint) {
		activity.a(new JointDestroyRunnable(this, joint));
	}

	/**
	 * Welds vehicleBody to slingshot.pivotBody at the vehicle's world centre, so the two move as
	 * one. Because of weldAttached, repeat calls do nothing until that flag is cleared; this
	 * includes the call in resetVehiclePosition.
	 */
	void attachWeldJoint(int mode) {
		if (!weldAttached) {
			WeldJointDef weldJointDef = new WeldJointDef();

			weldJointDef.initialize(vehicleBody, slingshot.pivotBody, vehicleBody.getWorldCenter());

			// The three slingshot bodies are inactive while the joint is created and switched back
			// on right after. They end up active whatever their state was before.
			slingshot.pivotBody.setActive(false);
			slingshot.leftBody.setActive(false);
			slingshot.rightBody.setActive(false);

			weldJoint = physicsWorld.a(weldJointDef);

			slingshot.pivotBody.setActive(true);
			slingshot.leftBody.setActive(true);
			slingshot.rightBody.setActive(true);
			weldAttached = true;
		}
	}

	/**
	 * Sets the angular velocity directly, so each call replaces the last turn rate. Slider
	 * example: a bar value of 80 gives an offset of 30, and 30 × 3.2 / 50 = 1.92. A value of 60
	 * gives 10, inside the ±15 dead zone, so the rate is 0. A value of 100 would give 3.2, the
	 * button-mode rate. A crashed vehicle is left to the physics.
	 */
	final void applySteering() {
		if (!vehicleCrashed) {
			if (controlMode == controlButtons) {
				if (steerState == 1) {
					vehicleBody.setAngularVelocity(-3.2f);
				} else if (steerState == 0) {
					vehicleBody.setAngularVelocity(3.2f);
				} else {
					vehicleBody.setAngularVelocity(0f);
				}
			} else if (controlMode == controlSlider) {
				sliderOffset = toggleBar.getValue() - sliderCenter;
				if (!(sliderOffset < -15.0F) && !(sliderOffset > 15.0F)) {
					vehicleBody.setAngularVelocity(0f);
				} else {
					vehicleBody.setAngularVelocity(sliderOffset * 3.2F / 50.0F);
				}
			} else if (controlMode == controlAccelerometer) {
				vehicleBody.setAngularVelocity(tiltSteering);
			}
		}
	}

    /**
     * The first call builds the vehicle sprite, swayCamera and gaugeOverlay and attaches them.
     * Later calls only move the sprite back and clear its rotation. Every call makes a new hull
     * body, entity and connector, applies the start facing and leaves the body inactive. It needs
     * dimmer and cameraUpdater from createScene and the start point from loadStartAndFinish.
     */
    private void createVehicle() {
		if (vehicleSprite == null) {
			vehicleSprite = new e(startX - 9f, startY - 40f, 88f, 62f, vehicleTexture);
			org.anddev.andengine.opengl.c.e.e fuelGaugeRegion = TextureRegionFactory.createRegion(spriteSheet3.a(6), 1, 3).s();
			float width = SizeUtils.widthForTexture(fuelGaugeRegion, 12.400001F);
			swayCamera = new OscillatingSprite(vehicleSprite, 800.0F, startSide, 1.0F, activity.worldCamera);
			activity.worldCamera.a(swayCamera);
			gaugeOverlay = new org.anddev.andengine.d.f.a_2(-10f, -10f, width, 12.400001F, fuelGaugeRegion);
			vehicleSprite.d(gaugeOverlay);
			childScene.d(cameraUpdater);
			childScene.d(swayCamera);
			vehicleSprite.d(dimmer);
			// The sprite goes in at the index childScene.c gives for svgScene. createSlingshot
			// inserts relative to that same svgScene index.
			childScene.b(vehicleSprite, childScene.c(svgScene));
		} else {
			vehicleSprite.b(startX - 9f, startY - 40f);
			vehicleSprite.m(0f);
		}
		vehicleSprite.e(vehicleSprite.g() * 0.5f, vehicleSprite.c() * 0.5f);
		// Box2D never lets fixtures with the same negative group index collide with each other.
		// The hull fixture gets -1, and the sensor fixtures added in createHullBody use their own
		// definitions.
		vehicleFixtureDef.filter.groupIndex = -1;

		vehicleBody = createHullBody(physicsWorld, vehicleSprite, BodyType.DynamicBody, vehicleFixtureDef);
		vehicleEntity = new PhysicsEntity(emptyListener, false, vehicleBody, false, true);
		vehicleBody.setUserData(vehicleEntity);
		// Records the current angle and position through setInitialAngle and setInitialPosition.
		// resetObjects later calls resetPosition on every body.
		vehicleBody.setInitialAngle(vehicleBody.getAngle());
		vehicleBody.setInitialPosition(vehicleBody.getPosition());
		// Box2D stops simulating bodies that fall asleep. With sleeping turned off, the hull stays
		// simulated even when it comes to rest.
		vehicleBody.setSleepingAllowed(false);

		physicsWorld.a(new org.anddev.andengine.e.b.a.a_2(vehicleSprite, vehicleBody, true, true));
		vehicleSprite.a(vehicleBody);

		setStage(startSide);
		swayCamera.setBounds(boundsMinX, boundsMaxX);
		// The hull starts inactive, so in Box2D it neither moves nor collides until it is switched
		// on.
		vehicleBody.setActive(false);
    }

    private void resetVehiclePosition() {
    	// Offsets from the start point: the vehicle sits 9 px left and 35 px up (40 px on first
    	// creation), and the slingshot 2 px left. The handles sit at -5 and +40 from
    	// slingshot.A(), and vehicleHeight + handleOffset = 43.4 from slingshot.B().
    	vehicleSprite.b(startX - 9f, startY - 35f);
    	slingshot.b(startX - 2f, startY);
    	rightHandle.b(slingshot.A() + 15f - 20f, slingshot.B() + vehicleHeight + handleOffset);
    	leftHandle.b(slingshot.A() + 60f - 20f, slingshot.B() + vehicleHeight + handleOffset);
    	vehicleSprite.m(0f);
    	slingshot.m(0f);
    	rightHandle.m(0f);
    	leftHandle.m(0f);
    	// Re-welds only when weldAttached is false, so a weld that still exists is kept.
    	attachWeldJoint(startSide);
    }

    /**
     * The first call builds the slingshot and its two handles and inserts them into childScene.
     * Later calls only reset the slingshot to the start point.
     */
    private void createSlingshot() {
		if (slingshot == null) {
			slingshot = new Slingshot(this, startX - 2f, startY, vehicleWidth, vehicleHeight, slingshotLeftTexture, slingshotPivotTexture, slingshotRegion);
			rightHandle = slingshot.getLeftHandle();
			leftHandle = slingshot.getRightHandle();
			// Each insert uses the index childScene.c returns for the entity placed before it,
			// plus one. So slingshot, rightHandle and leftHandle must be added in this order.
			childScene.b(slingshot, childScene.c(svgScene) + 1);
			childScene.a(rightHandle, childScene.c(slingshot) + 1);
			childScene.a(leftHandle, childScene.c(rightHandle) + 1);
		} else {
			slingshot.reset(startX - 2f, startY);
		}
    }

    /**
     * Lays out and wires the controls for one mode. Button mode gives boostButton and brakeButton
     * f(true) and h(false) and gives toggleBar the opposite; slider mode swaps the two groups;
     * tilt mode gives all three f(false) and h(true) and turns tilt input on. Controls given
     * f(true) are passed to controlHud.a and the rest to controlHud.b. For a value other than 0, 1
     * or 2, only fourthButton moves.
     */
    public void setControlMode(int controlMode) {
    	float offset = leftButton.g();
    	if (controlMode == controlButtons) {
    		// Places rightButton 20 px past leftButton's x plus leftButton.g(). createControls
    		// computes the same spot using a fixed 120.
    		rightButton.k(offset + leftButton.A() + 20f);
    		brakeButton.f(true);
    		brakeButton.h(false);
    		boostButton.f(true);
    		boostButton.h(false);
    		toggleBar.f(false);
    		toggleBar.h(true);
    		activity.controlHud.a((org.anddev.andengine.d.d.e) boostButton);
    		activity.controlHud.a((org.anddev.andengine.d.d.e) brakeButton);
    		activity.controlHud.b((org.anddev.andengine.d.d.e) toggleBar);
    		this.controlMode = controlButtons;
    	} else if (controlMode == controlSlider) {
    		rightButton.k(offset + leftButton.A() + 20f);
    		brakeButton.f(false);
    		brakeButton.h(true);
    		boostButton.f(false);
    		boostButton.h(true);
    		toggleBar.f(true);
    		toggleBar.h(false);
    		activity.controlHud.b((org.anddev.andengine.d.d.e) boostButton);
    		activity.controlHud.b((org.anddev.andengine.d.d.e) brakeButton);
    		activity.controlHud.a((org.anddev.andengine.d.d.e) toggleBar);
    		this.controlMode = controlSlider;
    	} else if (controlMode == controlAccelerometer) {
    		// Here the right button is pinned 10 px from the right edge of the 800-px
    		// layout, level with leftButton. The other modes place it 20 px past leftButton.
    		rightButton.b(800f - rightButton.g() - 10f, leftButton.B());
    		activity.setTiltEnabled(true);
    		brakeButton.f(false);
    		brakeButton.h(true);
    		boostButton.f(false);
    		boostButton.h(true);
    		toggleBar.f(false);
    		toggleBar.h(true);
    		activity.controlHud.b((org.anddev.andengine.d.d.e) boostButton);
    		activity.controlHud.b((org.anddev.andengine.d.d.e) brakeButton);
    		activity.controlHud.b((org.anddev.andengine.d.d.e) toggleBar);
    		this.controlMode = controlAccelerometer;
    	}
    	// Keeps fourthButton at rightButton.A() + rightButton.g() - 1.025 × fourthButton.g(), the
    	// formula createControls used, so it follows rightButton after the tilt-mode move.
    	fourthButton.k(rightButton.A() + (rightButton.g() - fourthButton.g() * 1.025f));
    }

    final void crashVehicle() {
		// This runs once per run. The stateCrashed check turns repeat calls into no-ops until
		// resetLevel sets stateNormal.
		if (vehicleState != stateCrashed) {
			vehicleCrashed = true;
			playerController.setActive(false);
			setVehicleState(stateCrashed);
			// gaugeOverlay gets f(true) and h(false), the reverse of what resetLevel does. All
			// four ball flags are cleared, so processContacts no longer treats the hull, its
			// sensors or the slingshot as balls until resetLevel sets them again.
			gaugeOverlay.f(true);
			gaugeOverlay.h(false);
			vehicleEntity.setBall(false);
			bodyPieceB.setBall(false);
			bodyPieceA.setBall(false);
			slingshot.setBall(false);
			if (!gaugeOverlay.t()) {
				gaugeOverlay.a(70L, true);
			}
		}
    }

    /**
     * One callback serves all three timers. Each branch checks which timer fired using equals.
     */
    @Override
    public void a(b timerHandler) {
	// speedTimer ticks every 0.2 s, as set in createScene. There are three fuel bands. Above 0 and
	// up to lowFuelThreshold (40), warningIcon.a(300L, true) starts unless t() already holds. Above
	// 40, b(1). At or below 0, b(0), and outOfFuel is set.
	if (timerHandler.equals(speedTimer)) {
		// A NullPointerException ends the tick at the failing call. This covers, for example, a
		// tick that arrives before playerController, speedometer or warningIcon exists.
		try {
			float fuel = playerController.getEnergy();
			speedometer.updateBoost(fuel);
			// Exactly 40 still counts as low, since the test is <=. For example, 25 starts the
			// warning, 40.5 calls u() and b(1), and 0 or -3 calls u() and b(0) and sets outOfFuel.
			if (fuel <= lowFuelThreshold && fuel > 0) {
				outOfFuel = false;
				if (!warningIcon.t()) {
					warningIcon.a(300L, true);
				}
			} else {
				warningIcon.u();
				if (fuel > lowFuelThreshold) {
					warningIcon.b(1);
					outOfFuel = false;
				}
				if (fuel <= 0) {
					warningIcon.b(0);
					outOfFuel = true;
				}
			}
			// While the weld is attached and toggleBar.isPressed() is false, the bar is held at its
			// centre value of 50.
			if (!toggleBar.isPressed() && weldAttached) {
				toggleBar.setValue(sliderCenter);
			}
		} catch (NullPointerException ex) {
		}
	} else if (timerHandler.equals(stateTimer) && !vehicleCrashed) {
		// After a delay of a few ticks, change the level state to the appropriate value
		try {
			// stateTimer ticks every 0.4 s. A pending change waits until the counter passes 8,
			// which is nine ticks or about 3.6 s, before computeVehicleState() is applied.
			if (statePending) {
				stateCounter++;
				if (stateCounter > 8) {
					setVehicleState(computeVehicleState());
					statePending = false;
					stateCounter = 0;
				}
			} else {
				// 90 is the same speed limit computeVehicleState uses for highSpeed.
				if (speedometer.getSpeed() > 90) {
					highSpeed = true;
				} else {
					highSpeed = false;
				}
				// Outside a pending change, only stateNormal and stateFast switch with each other.
				// stateCrashed and stateTruffle are left alone here.
				if (computeVehicleState() == stateFast && vehicleState == stateNormal) {
					setVehicleState(stateFast);
				} else if (computeVehicleState() == stateNormal && vehicleState == stateFast) {
					setVehicleState(stateNormal);
				}
			}
		} catch (NullPointerException ex) {
		}
	} else if (timerHandler.equals(gameOverTimer) && gameOverPending && !childScene.i() && !levelEnded) {
		showGameOverDialog();
	}
    }

    final boolean isVehicleInView() {
	boolean vehicleInView = true;
	final float vehicleX = vehicleSprite.A();
	final float vehicleY = vehicleSprite.B();

	// The bounds are checked only once playerController.getEnergy() is no longer positive or
	// leftButton.getEnabled() is false; otherwise the vehicle counts as in view. 88 is the vehicle sprite's
	// width, so the left test uses its right edge and the right test its left edge. Because y
	// grows downward, y > boundsMaxY means the vehicle fell below the level.
	if (!(playerController.getEnergy() > 0.0F) || !leftButton.getEnabled()) {
		// Example: with boundsMinX 0, a vehicle at x -100 has its right edge at -12, so it is out
		// of view.
		if (88.0F + vehicleX < boundsMinX) {
			vehicleInView = false;
		} else if (vehicleX > boundsMaxX) {
			vehicleInView = false;
		} else if (vehicleY > boundsMaxY) {
			vehicleInView = false;
		}
	}

	return vehicleInView;
    }

    final void setVehicleState(int vehicleState) {
    	this.vehicleState = vehicleState;
    	// The value passed is stageIndex + vehicleState. States 0, 2, 4 and 6 plus stage 0 or 1 span
    	// 0 to 7, the eight cells of the 2x4 vehicleTexture. setStage passes the same sum.
    	vehicleSprite.b(stageIndex + vehicleState);
    	// The sound plays on every call with stateTruffle, even when the state was already
    	// stateTruffle.
    	if (this.vehicleState == stateTruffle) {
    		playWhihiiSound();
    	}
    }

    /**
     * Plays the flame sound and plays it again once 6.812 randomSfxTimer units have passed since
     * the last start. A loop started at 10.0 next plays at 16.812 or later. It needs a positive
     * sfxVolume, a loaded sound and flameState 0, and it marks the sound as playing even on calls
     * that do not restart it.
     */
    final void startFlameSound() {
    	if (sfxVolume > 0f && flameSound != null && flameState == 0) {
    		if (flameSoundStartTime == 0f) {
    			flameSound.f();
    			flameSoundStartTime = randomSfxTimer;
    		} else if (randomSfxTimer - flameSoundStartTime >= 6.812f) {
    			flameSound.f();
    			flameSoundStartTime = randomSfxTimer;
    		}
    		flameSoundPlaying = true;
    	}
    }

    /**
     * Setting flameSoundStartTime back to 0 makes the next startFlameSound play at once, instead
     * of waiting out the 6.812 interval.
     */
    final void stopFlameSound() {
    	if (sfxVolume > 0f && flameSoundPlaying) {
    		flameSound.g();
    		flameStopSound.f();
    		flameSoundPlaying = false;
    		flameSoundStartTime = 0f;
    	}
    }

    final void playEngineTroubleSound() {
		engineTroubleSound.f();
	}

    final void playGasSound() {
    	gasSound.f();
    }

    /**
     * Stops the flame sound without touching flameSoundPlaying or flameSoundStartTime, and calls
     * c() on doorSound.
     */
    final void stopEngineSound() {
    	flameSound.g();
    	doorSound.c();
    }

	/**
	 * Keeps the random sounds at least 0.7 randomSfxTimer units apart. With the last play at 3.0,
	 * a call at 3.5 does nothing and a call at 3.8 plays. A stored time of 0 counts as no play
	 * yet, so every call plays while randomSfxTimer is still 0.
	 */
	final void updateRandomSfx() {
		if (elapsedTime == 0f) {
			playRandomSfx();
			elapsedTime = randomSfxTimer;
		} else if (randomSfxTimer - elapsedTime > 0.7f) {
			playRandomSfx();
			elapsedTime = randomSfxTimer;
		}
	}

	private void playRandomSfx() {
	    // A choice of 0 plays oih and 1 plays auh. Any other value plays nothing.
	    int choice = org.anddev.andengine.g.h.a(0, 1);
	    if (choice == 0) {
		    oihSound.f();
	    } else if (choice == 1) {
	    	auhSound.f();
	    }
	}

	private void playWhihiiSound() {
		whihiiSound.f();
	}

	private void playYapadooSound() {
		yapadooSound.f();
	}

	// Releases level entities that were flagged for removal before a new level is loaded.
	private void cleanupDestroyedBodies() {
		// Sprites flagged by target.c() are collected here and passed to svgScene.a only after the
		// map loop ends. Flagged primitives are released and detached inside the loop.
		final TreeMap entityMap = svgScene.b();
		final Stack spriteEntries = new Stack<>();

		for (Map.Entry mapEntry : (Set<Map.Entry>) entityMap.entrySet()) {
			final org.anddev.andengine.e.c.d target = (org.anddev.andengine.e.c.d) mapEntry.getValue();
			if (target.c()) {
				final org.anddev.andengine.d.e.c entity = target.a();
				if (entity instanceof org.anddev.andengine.d.f.d) {
					spriteEntries.add(target);
					continue;
				}
				if (entity instanceof org.anddev.andengine.d.c.c) {
					final org.anddev.andengine.opengl.a.b bufferManager = org.anddev.andengine.opengl.a.b.a();
					final org.anddev.andengine.d.c.c primitive = (org.anddev.andengine.d.c.c) entity;
					bufferManager.b(primitive.m());
					bufferManager.b(primitive.b().i());
					engine.i().b(primitive.b().h());
					svgScene.a(entity);
					entity.h(true);
					entity.R();
					entity.Q();
				}
			}
		}

		for (int i = 0; i < spriteEntries.size(); i++) {
			svgScene.a((org.anddev.andengine.e.c.d) spriteEntries.get(i));
		}

		// Releases every entity moved out of svgScene earlier. Sprites go through
		// GameResources.unloadSprite, and primitives get the same buffer and texture calls as
		// above. The list is then cleared so no entity is handled twice.
		for (int i = 0; i < detachedEntities.size(); i++) {
			final org.anddev.andengine.d.e.c entity = (org.anddev.andengine.d.e.c) detachedEntities.get(i);
			if (entity instanceof org.anddev.andengine.d.f.d) {
				GameResources.unloadSprite((org.anddev.andengine.d.f.d) entity);
			} else if (entity instanceof org.anddev.andengine.d.c.c) {
				final org.anddev.andengine.opengl.a.b bufferManager = org.anddev.andengine.opengl.a.b.a();
				final org.anddev.andengine.d.c.c primitive = (org.anddev.andengine.d.c.c) entity;
				bufferManager.b(primitive.m());
				bufferManager.b(primitive.b().i());
				engine.i().b(primitive.b().h());
			}
			entity.O();
			entity.h(true);
			entity.R();
			entity.Q();
		}
		detachedEntities.clear();
    }

    /**
     * Volume example: the default 0.5 gives 0.5 × 3.5 = 1.75, clamped to 1, and a setting of 0.2
     * gives 0.7. Only gasSound and cowSound get this scaled volume here. The call also reloads the
     * best-time table for the current level.
     */
    final void loadSfxVolume() {
        sfxVolume = activity.getGamePreferences().getFloat("SFX Volume", 0.5F);
        gasSound.a(Math.min(1f, sfxVolume * 3.5f));
        cowSound.a(Math.min(1f, sfxVolume * 3.5f));
        loadHighScores();
    }

    /**
     * Each create method first releases what its previous call built. Calling this once per level
     * load therefore replaces the old level's objects with the new ones.
     */
    private void createLevelObjects() {
    	createBridges();
    	createBarrels();
    	createAnimals();
    	createBarns();
    	createMovingWalls();
    	createRotatingPieces();
    	createDroppingGrounds();
    	createDroppingStones();
    	createPistons();
    	createLockedDoors();
    	createFuelCans();
    	createTruffles();
    }

    /**
     * Puts a run back to its start. Energy comes from levelConfig.i(), the controller goes to
     * state 2, the ball flags are set, the crash flag and vehicle state are cleared, the slingshot
     * is disabled, and touches and the slider are reset. With resetVehicle true, the vehicle,
     * slingshot and handles also return to the start point. setVehicleState used the old
     * stageIndex for its frame, so setStage(startSide) runs afterwards to match the start facing.
     */
    public void resetLevel(boolean resetVehicle) {
    	finishTime = 0f;
    	gameOverPending = false;
    	playerController.setEnergy(levelConfig.i());
    	playerController.setState(2);
    	vehicleEntity.setBall(true);
    	bodyPieceB.setBall(true);
    	bodyPieceA.setBall(true);
    	slingshot.setBall(true);
    	vehicleCrashed = false;
    	setVehicleState(stateNormal);
    	slingshot.setEnabled(false);
    	gaugeOverlay.f(false);
    	gaugeOverlay.h(true);
    	clearTouchState();
    	if (toggleBar != null) {
    		toggleBar.setValue(sliderCenter);
    	}
    	if (resetVehicle) {
        	resetVehiclePosition();
    	}
    	setStage(startSide);
    	activity.camera.a(cameraUpdater);
    }

    /**
     * Passes null to overlayScene.a and hands a LoadLevelRunnable for the level and callback to
     * activity.a. It always returns true. showLevelStart later gives touchListener back to
     * overlayScene.a.
     */
    public boolean startLevel(final String levelName, final LevelReadyCallback callback) {
    	overlayScene.a((org.anddev.andengine.d.d.d) null);
		activity.a(new LoadLevelRunnable(this, levelName, callback));
		return true;
	}

    /**
     * Binds each pointer to at most one ToggleSprite and keeps each control's enabled flag in
     * step. When f() and h() are both false and g() is true, the pointer is dropped and the
     * control disabled. Otherwise, a pointer already bound to another control disables that
     * control first and moves to the new one, so a pointer that crosses from leftButton to
     * rightButton passes the press across. All input is ignored while touchEnabled is false, and
     * the method returns false in every case.
     */
    @Override
    public boolean a(org.anddev.andengine.f.a.a_2 touchEvent, org.anddev.andengine.d.d.e touchArea,
                     float touchAreaLocalX, float touchAreaLocalY) {
		if (touchEnabled && touchArea instanceof ToggleSprite) {
			final ToggleSprite control = (ToggleSprite) touchArea;
			final int pointerId = touchEvent.d();
			if (!touchEvent.f() && !touchEvent.h()) {
				if (touchEvent.g()) {
					touchPointers.remove(Integer.valueOf(pointerId));
					control.setEnabled(false);
				}
			} else {
				// get autoboxes pointerId to the same Integer key that remove uses.
				final ToggleSprite previous = (ToggleSprite) touchPointers.get(pointerId);
				if (previous != null && previous != touchArea) {
					previous.setEnabled(false);
					touchPointers.put(pointerId, control);
					control.setEnabled(true);
				} else if (previous == null) {
					touchPointers.put(pointerId, (ToggleSprite) touchArea);
					control.setEnabled(true);
				}
			}
		}
		return false;
    }

    @Override
    public void a(org.anddev.andengine.sensor.a.a accelerometerData) {
    	try {
    		if (controlMode == controlAccelerometer && !vehicleCrashed) {
    			// Readings are scaled by 0.8 and clamped to ±3.2, so this mode never turns faster
    			// than button mode. A reading of 2.0 gives 1.6, and 5.0 gives 4.0, clamped to 3.2.
    			// A NullPointerException drops the reading.
    			float tilt = accelerometerData.a() * 0.8F;
    			if (tilt > 3.2F) {
    				tiltSteering = 3.2F;
    			} else if (tilt < -3.2F) {
    				tiltSteering = -3.2F;
    			} else {
    				tiltSteering = tilt;
    			}
    		}
    	} catch (NullPointerException ex) {
    	}
    }

    /**
     * Pushes slingshot.pivotBody with a force of 210 along its own angle. Stage 0 pushes forward
     * at local (0, pivotY), and stage 1 pushes backward at (pivotX, pivotY). At angle 0, stage 0
     * gives (210, 0) and stage 1 gives (-210, 0). At 90 degrees, stage 0 gives (0, 210), pointing
     * down the screen, the same way as the +14 gravity. Both vectors from a_2.a are passed to
     * a_2.b afterwards.
     */
    final void applyThrust() {
	    final float angle = slingshot.pivotBody.getAngle();
	    final Vector2 direction = org.anddev.andengine.e.b.a.a.a_2.a();
	    final float bodyAngleCos = (float) Math.cos(angle);
	    final float bodyAngleSin = (float) Math.sin(angle);
	    final Vector2 localPoint;
	    if (stageIndex == 0) {
		    localPoint = org.anddev.andengine.e.b.a.a.a_2.a(0.0F, pivotY);
		    direction.set(bodyAngleCos * 210f, bodyAngleSin * 210f);
	    } else {
		    localPoint = org.anddev.andengine.e.b.a.a.a_2.a(pivotX, pivotY);
		    direction.set(-bodyAngleCos * 210f, -bodyAngleSin * 210f);
	    }
	    slingshot.pivotBody.applyForce(direction, slingshot.pivotBody.getWorldPoint(localPoint));
	    org.anddev.andengine.e.b.a.a.a_2.b(direction);
	    org.anddev.andengine.e.b.a.a.a_2.b(localPoint);
    }

    /**
     * Loads textures, font and sounds only while the registry has no "Common Game Textures" pack.
     * That key is added near the end, so later calls skip the loading and only rebuild the pause
     * and game-over dialogs and spriteBatch. It must run before createScene and createControls,
     * which read the regions set here.
     */
    public void loadResources() {
	    if (!activity.texturePackRegistry.hasPack("Common Game Textures")) {
		    try {
			    // Spritesheets
			    org.anddev.andengine.opengl.c.a.a.c.a("gfx/");
			    org.anddev.andengine.e.d.a.a.a.a.a_2 spriteSheetAtlasTextureRegionFactory = new org.anddev.andengine.e.d.a.a.a.a.b(
					    this.activity, "gfx/spritesheets/").a(this.activity, "game.xml");
			    // Each spritesheet XML yields a texture and a set of regions. Sheets 1 to 4 are
			    // added to the registry, while the characters and buildings textures go to
			    // engine.i().a.
			    spriteSheet1Texture = spriteSheetAtlasTextureRegionFactory.a();
			    spriteSheet1 = spriteSheetAtlasTextureRegionFactory.b();

			    spriteSheetAtlasTextureRegionFactory = new org.anddev.andengine.e.d.a.a.a.a.b(this.activity,
					    "gfx/spritesheets/").a(this.activity, "game2.xml");
			    spriteSheet2Texture = spriteSheetAtlasTextureRegionFactory.a();
			    spriteSheet2 = spriteSheetAtlasTextureRegionFactory.b();

			    spriteSheetAtlasTextureRegionFactory = new org.anddev.andengine.e.d.a.a.a.a.b(this.activity,
					    "gfx/spritesheets/").a(this.activity, "game3.xml");
			    final org.anddev.andengine.opengl.c.a_2 spriteSheet3Texture = spriteSheetAtlasTextureRegionFactory.a();
			    spriteSheet3 = spriteSheetAtlasTextureRegionFactory.b();

			    spriteSheetAtlasTextureRegionFactory = new org.anddev.andengine.e.d.a.a.a.a.b(this.activity,
					    "gfx/spritesheets/").a(this.activity, "game4.xml");
			    final org.anddev.andengine.opengl.c.a_2 spriteSheet4Texture = spriteSheetAtlasTextureRegionFactory.a();
			    spriteSheet4 = spriteSheetAtlasTextureRegionFactory.b();

			    activity.texturePackRegistry.addPack("spritesheetTexture", spriteSheet1Texture);
			    activity.texturePackRegistry.addPack("spritesheetTexture2", spriteSheet2Texture);
			    activity.texturePackRegistry.addPack("spritesheetTexture3", spriteSheet3Texture);
			    activity.texturePackRegistry.addPack("spritesheetTexture4", spriteSheet4Texture);

			    spriteSheetAtlasTextureRegionFactory = new org.anddev.andengine.e.d.a.a.a.a.b(this.activity,
					    "gfx/spritesheets/").a(this.activity, "characters.xml");
			    final org.anddev.andengine.opengl.c.a_2 spriteSheet5Texture = spriteSheetAtlasTextureRegionFactory.a();
			    charactersSheet = spriteSheetAtlasTextureRegionFactory.b();

			    spriteSheetAtlasTextureRegionFactory = new org.anddev.andengine.e.d.a.a.a.a.b(this.activity,
					    "gfx/spritesheets/").a(this.activity, "buildings.xml");
			    final org.anddev.andengine.opengl.c.a_2 spriteSheet6Texture = spriteSheetAtlasTextureRegionFactory.a();
			    buildingsSheet = spriteSheetAtlasTextureRegionFactory.b();
			    engine.i().a(spriteSheet5Texture, spriteSheet6Texture);
		    } catch (final Exception ex) {
			    // A failure here is printed and loading carries on. Any sheet not reached stays
			    // null.
			    ex.printStackTrace();
		    }

		    org.anddev.andengine.opengl.c.a.a.c.a("gfx/");
		    controllerRegion = spriteSheet1.a(9);
		    tapRegion = spriteSheet1.a(4);
		    gameOverRegion = spriteSheet3.a(4);
		    pauseRegion = spriteSheet3.a(5);
		    startDialogRegion = spriteSheet3.a(7);
		    rightButtonRegion = TextureRegionFactory.createRegion(spriteSheet1.a(0), 2, 1);
		    leftButtonRegion = TextureRegionFactory.createRegion(spriteSheet1.a(5), 2, 1);
		    vehicleTexture = TextureRegionFactory.createRegion(spriteSheet4.a(0), 2, 4);
		    slingshotLeftTexture = TextureRegionFactory.createRegion(spriteSheet1.a(1), 2, 1);
		    slingshotPivotTexture = TextureRegionFactory.createRegion(spriteSheet1.a(13), 5, 2);
		    slingshotRegion = spriteSheet1.a(3);
		    boostButtonRegion = TextureRegionFactory.createRegion(spriteSheet1.a(8), 2, 1);
		    brakeButtonRegion = TextureRegionFactory.createRegion(spriteSheet1.a(12), 2, 1);
		    toggleBarTiledRegion = TextureRegionFactory.createRegion(spriteSheet2.a(6), 2, 1);
		    toggleBarRegion = spriteSheet2.a(7);
		    groundStripRegion = spriteSheet2.a(3);
		    speedometerRegion = spriteSheet2.a(5);

		    // One 1024 × 1024 atlas holds the level object images below and also backs
		    // spriteBatch.
		    atlas = new org.anddev.andengine.opengl.c.a.a.d(1024, 1024);

		    // Level assets
		    woodEndRegion = org.anddev.andengine.opengl.c.a.a.c.a(atlas, activity, "wood_end.png");
		    woodPoleRegion = org.anddev.andengine.opengl.c.a.a.c.a(atlas, activity, "wood_pole.png");
		    barrelTexture = org.anddev.andengine.opengl.c.a.a.c.a(atlas, activity, "barrel_sideways.png");
		    truffleRegion = org.anddev.andengine.opengl.c.a.a.c.a(atlas, activity, "truffle.png", 2, 2);
		    fuelCanRegion = org.anddev.andengine.opengl.c.a.a.c.a(atlas, activity, "fuel_can.png", 2, 2);
		    keyRegion = org.anddev.andengine.opengl.c.a.a.c.a(atlas, activity, "key.png", 2, 2);
		    chickenRegion = charactersSheet.a(0);
		    cowRightRegion = charactersSheet.a(2);
		    cowLeftRegion = charactersSheet.a(1);
		    sheepRightRegion = charactersSheet.a(4);
		    sheepLeftRegion = charactersSheet.a(3);

		    try {
			    atlas.a(new org.anddev.andengine.opengl.c.a.b.a.a(2));
		    } catch (final org.anddev.andengine.opengl.c.a.b.a.f ex) {
		    }

		    org.anddev.andengine.opengl.c.a.a.a_2 fontTexture = new org.anddev.andengine.opengl.c.a.a.a_2(512, 256,
				    org.anddev.andengine.opengl.c.f_2.f);
		    // The font texture is filled from a blank 512 × 256 bitmap source at 0, 0. The
		    // half-cut-gothic font is created at size 30 on that texture.
		    org.anddev.andengine.opengl.c.a.a.c.a(fontTexture, new BlankBitmapSource(512, 256), 0, 0);
		    font = new org.anddev.andengine.opengl.b.a(
				    fontTexture,
				    Typeface.createFromAsset(activity.getAssets(), "fonts/half-cut-gothic.ttf"), 30.0F, true,
				    -1);

		    this.engine.j().a(font);
		    engine.i().a(fontTexture);

		    // Loading screen
		    splashRegion = spriteSheet3.a(9);

		    // Buttons
		    continueRegion = spriteSheet1.a(11);
		    retryRegion = spriteSheet1.a(7);
		    menuRegion = spriteSheet1.a(6);

		    // An IllegalArgumentException from addPack is ignored.
		    try {
			    activity.texturePackRegistry.addPack("Common Game Textures", atlas);
		    } catch (final IllegalArgumentException ex) {
		    }
		    org.anddev.andengine.a.b.b.a("mfx/");
		    org.anddev.andengine.a.a.b.a("mfx/");
		    // An IOException stops loading the remaining sounds, which stay null. startFlameSound
		    // checks flameSound for null, while the other play methods call their sound directly.
		    try {
			    org.anddev.andengine.a.b.c soundManager = activity.ai();
			    flameSound = org.anddev.andengine.a.b.b.a(soundManager, activity, "flame.ogg");
			    flameStopSound = org.anddev.andengine.a.b.b.a(soundManager, activity, "flame_stop.ogg");
			    oihSound = org.anddev.andengine.a.b.b.a(soundManager, activity, "oih.ogg");
			    auhSound = org.anddev.andengine.a.b.b.a(soundManager, activity, "auh.ogg");
			    whihiiSound = org.anddev.andengine.a.b.b.a(soundManager, activity, "whihii.ogg");
			    yapadooSound = org.anddev.andengine.a.b.b.a(soundManager, activity, "yapadoo.ogg");
			    engineTroubleSound = org.anddev.andengine.a.b.b.a(soundManager, activity, "engine_trouble.ogg");
			    gasSound = org.anddev.andengine.a.b.b.a(soundManager, activity, "gas.ogg");
			    doorSound = org.anddev.andengine.a.b.b.a(soundManager, activity, "door.ogg");
			    chickenSound = org.anddev.andengine.a.b.b.a(soundManager, activity, "chicken.ogg");
			    cowSound = org.anddev.andengine.a.b.b.a(soundManager, activity, "cow.ogg");
			    sheepSound = org.anddev.andengine.a.b.b.a(soundManager, activity, "sheep.ogg");
		    } catch (IOException ex) {
		    }
	    }

	    // These run on every call, so each call makes new pause and game-over dialogs and a new
	    // spriteBatch on the shared atlas.
	    createPauseDialog();
	    createGameOverDialog();

	    spriteBatch = new org.anddev.andengine.d.f.a.c(atlas, 300);
	    spriteBatch.a(new float[]{0.5411765F, 0.2F, 0.0F});
	    spriteBatch.e(true);
	}

	/**
	 * Resolves each side to a Collidable, trying the fixture's user data first and then the
	 * body's. Only when both sides resolve are they told about each other, A first and then B.
	 * There is no solid-or-ball filter here, unlike processContacts.
	 */
	@Override
	public void beginContact(final Contact contact) {
		fixtureA = contact.getFixtureA();
		fixtureB = contact.getFixtureB();

		userDataA = fixtureA.getUserData();
		if (userDataA != null && userDataA instanceof Collidable) {
			contactA = (Collidable) userDataA;
		} else {
			bodyDataA = fixtureA.getBody().getUserData();
			if (bodyDataA != null && bodyDataA instanceof Collidable) {
				contactA = (Collidable) bodyDataA;
			}
		}

		userDataB = fixtureB.getUserData();
		if (userDataB != null && userDataB instanceof Collidable) {
			contactB = (Collidable) userDataB;
		} else {
			bodyDataB = fixtureB.getBody().getUserData();
			if (bodyDataB != null && bodyDataB instanceof Collidable) {
				contactB = (Collidable) bodyDataB;
			}
		}

		if (contactA != null && contactB != null) {
			contactA.onContact(contactB);
			contactB.onContact(contactA);
		}
		contactA = null;
		contactB = null;
		userDataA = null;
		userDataB = null;
	}

    public org.anddev.andengine.d.d.b createScene() {
	    // The scene is built only once, and later calls return the same childScene. speedTimer is
	    // created with 0.2 s and stateTimer with 0.4 s, and both report to this class's timer
	    // callback.
	    if (childScene == null) {
		    childScene = new org.anddev.andengine.d.d.b();
		    childScene.b(spriteBatch, 0);
		    gameOverTimer = null;

		    childScene.h(true);
		    childScene.e(true);

		    TextResources.initialize(this.engine, childScene);

		    speedTimer = new b(0.2f, true, this);
		    childScene.a(speedTimer);

		    overlayScene = new OverlayScene(this.engine.e());
		    // The splash image is centred on the point 400, 240. For example, a d() of 300 puts it
		    // at x 250.
		    org.anddev.andengine.d.f.d overlayImage = new org.anddev.andengine.d.f.d(
				    400 - this.splashRegion.d() / 2,
				    240 - this.splashRegion.e() / 2,
				    this.splashRegion);
		    overlayScene.d(overlayImage);
		    overlayImage.e_(0.7f);
		    overlayScene.b(false);
		    touchListener = new GameTouchListener(this);
		    startDialog = new TimePanel(this.engine.e(), "Level Start Dialog",
				    UiFactory.getMainTexture(), startDialogRegion, spriteSheet2.a(0), spriteSheet2.a(8));
		    startDialog.a(new StartDialogTouchHandler(this));

		    childScene.a(new UpdateHandler(this));
		    stateTimer = new b(0.4f, true, this);
		    childScene.a(stateTimer);
		    // createVehicle attaches dimmer to vehicleSprite, so createScene must run first. The
		    // level objects also need the listeners created below.
		    dimmer = new ClippedShapeDrawer(this, 0f, 0f, 88f, 88f);
		    dimmer.e(true);
		    dimmer.a(770, 771);
		    dimmer.a(new float[]{0.5882353F, 0.0F, 0.43137255F});
		    createFinishDialogs();
		    // The high-score runnable is handed to the Android UI thread through runOnUiThread
		    // instead of running here.
		    activity.runOnUiThread(new HighscoreDialogRunnable(this));
		    cameraUpdater = new CameraFollowUpdater(this);
		    truffleListener = new BallHitScoreListener(this);
		    keyListener = new BallHitBonusListener(this);
		    fuelListener = new BallHitPointsListener(this);
		    leftHeadListener = new LeftHeadListener(this);
		    rightHeadListener = new RightHeadListener(this);
		    headContactListener = new HeadContactListener(this);
		    emptyListener = new EmptyHeadListener(this);
	    }
	    return childScene;
    }

	/**
	 * Builds the HUD: hint sprites for ControlHud, left and right buttons, the ground strip, the
	 * speedometer with boost bar and warning icon, boost and brake buttons, the toggle bar, four
	 * helper sprites, the time label and the fade layer. It then applies the saved control mode.
	 * It reads regions from loadResources, and the setControlMode call at the end needs every
	 * control built above it.
	 */
	public void createControls() {
		// ui construction
		controlMode = activity.getGamePreferences().getInt("Control selection", 0);
		org.anddev.andengine.opengl.c.e.c hintRegion = spriteSheet3.a(10).o();
		float hintWidth = SizeUtils.widthForTexture(hintRegion, 80f);
		// Hints are centred horizontally and placed 15% of the way down the space left over. If
		// activity.camera.j() is 480, that gives (480 - 80) * 0.15 = 60.
		float hintX = (activity.camera.i() - hintWidth) * 0.5F;
		float hintY = (activity.camera.j() - 80f) * 0.15F;
		final org.anddev.andengine.d.f.d subBridgeSprite = new org.anddev.andengine.d.f.d(
				hintX, hintY, hintWidth, 80f, hintRegion);

		// The second and third hints use the same centred placement as the first, each with its
		// own region.
		hintRegion = spriteSheet3.a(3).o();
		hintWidth = SizeUtils.widthForTexture(hintRegion, 80f);
		hintX = (activity.camera.i() - hintWidth) * 0.5F;
		hintY = (activity.camera.j() - 80f) * 0.15F;
		final org.anddev.andengine.d.f.d subFlagSprite = new org.anddev.andengine.d.f.d(
				hintX, hintY, hintWidth, 80f, hintRegion);

		hintRegion = spriteSheet3.a(1).o();
		hintWidth = SizeUtils.widthForTexture(hintRegion, 80f);
		hintX = (activity.camera.i() - hintWidth) * 0.5F;
		hintY = (activity.camera.j() - 80f) * 0.15F;
		final org.anddev.andengine.d.f.d subTiltSprite = new org.anddev.andengine.d.f.d(
				hintX, hintY, hintWidth, 80f, hintRegion);

		org.anddev.andengine.d.f.d[] hintSprites = {subBridgeSprite, subFlagSprite, subTiltSprite};
		activity.controlHud = new ControlHud(hintSprites);
		// The left row sits against the bottom of a 480-px layout at 70% of its region height. A
		// region height of 100 gives y 410 and a height of 70.
		float buttonY = 480f - leftButtonRegion.e() * 0.7f;
		float buttonHeight = leftButtonRegion.e() * 0.7f;
		leftButton = new ToggleSprite(10f, buttonY, 120f, buttonHeight, leftButtonRegion);
		// With leftButton at x 10 and 120 px wide, rightButton starts at 10 + 120 + 20 = 150.
		float rightX = leftButton.A() + 120f + 20f;
		rightButton = new ToggleSprite(rightX, leftButton.B(), 120f, rightButtonRegion.e() * 0.7f, rightButtonRegion);
		this.activity.controlHud.a((org.anddev.andengine.d.d.e) leftButton);
		this.activity.controlHud.a((org.anddev.andengine.d.d.e) rightButton);
		float stripY = 480f - groundStripRegion.e() * 0.7f;
		float stripHeight = groundStripRegion.e() * 0.7f;
		groundStrip = new org.anddev.andengine.d.f.d(0f, stripY, 800f, stripHeight, groundStripRegion);
		activity.controlHud.d(groundStrip);

		// The speedometer is drawn at 90% of its region, centred across engine.e().i(), with its y
		// at camera j() minus 0.82 region heights.
		float gaugeX = (engine.e().i() - speedometerRegion.d() * 0.9f) * 0.5f;
		float gaugeY = this.activity.camera.j() - speedometerRegion.e() * 0.82f;
		float gaugeWidth = speedometerRegion.d() * 0.9f;
		float gaugeHeight = speedometerRegion.e() * 0.9f;
		speedometer = new VehicleSprite(gaugeX, gaugeY, gaugeWidth, gaugeHeight, speedometerRegion, null, 0.59302324F, 0.4920635F);
		speedometer.setScale(64f, 1f);
		speedometer.addBoostBar(0.26744187F, 0.42857143F, 0.44767442F, 23f, 1.2f);
		activity.controlHud.d(speedometer);
		org.anddev.andengine.opengl.c.e.e warningRegion = TextureRegionFactory.createRegion(spriteSheet3.a(2), 1, 2);
		float iconHeight = groundStrip.c() * 0.6f;
		// The warning region has one column and two rows, so one tile is e()/2 high. With d() 40,
		// e() 80 and a strip c() of 50, the icon is 30 high and 40 × 30 / 40 = 30 wide.
		float iconWidth = warningRegion.d() * iconHeight / (warningRegion.e() * 0.5f);
		float iconX = speedometer.A() + speedometer.g();
		warningIcon = new org.anddev.andengine.d.f.a_2(iconX, 20f, iconWidth, iconHeight, warningRegion);
		groundStrip.d(warningIcon);
		boostButton = new ToggleSprite(670f, 350f, 120f, 120f, boostButtonRegion);
		brakeButton = new ToggleSprite(540f, 350f, 120f, 120f, brakeButtonRegion);
		// The bar is centred on the left row. If leftButton.c() is 70, y is 480 - 70 + (70 - 120)
		// × 0.5 = 385.
		toggleBar = new ToggleBar(540f, 480f - leftButton.c() + (leftButton.c() - 120f) * 0.5f, 120f, toggleBarTiledRegion, toggleBarRegion,
				font, "", 250f, activity.controlHud);
		activity.controlHud.d(toggleBar);
		toggleBar.setResetOnRelease(true);
		toggleBar.setValue(sliderCenter);

		// The round helpers are squares 1.15 times brakeButton.g(), centred on their button. A g()
		// of 120 gives a side of 138 and an x of brakeButton.A() - 9.
		float height = brakeButton.g() * 1.15f;
		float x = (brakeButton.g() - height) * 0.5f + brakeButton.A();
		float y = (brakeButton.c() - height) * 0.5f + brakeButton.B();
		firstButton = new FirstButtonSprite(this, x, y, height, height, spriteSheet2.a(2));
		x = (boostButton.g() - height) * 0.5f + boostButton.A();
		y = (boostButton.c() - height) * 0.5f + boostButton.B();
		secondButton = new SecondButtonSprite(this, x, y, height, height, spriteSheet2.a(2));

		// The arrow helpers are 1.06 and 1.11 times the left button's size and right-aligned to it
		// with a 1.025 factor. A g() of 120 gives a width of 127.2 and an x of leftButton.A() -
		// 10.38.
		float arrowWidth = leftButton.g() * 1.06f;
		float arrowHeight = leftButton.c() * 1.11f;
		x = leftButton.g() - 1.025f * arrowWidth + leftButton.A();
		y = (leftButton.c() - arrowHeight) * 0.5f + leftButton.B();
		thirdButton = new ThirdButtonSprite(this, x, y, arrowWidth, arrowHeight, spriteSheet2.a(1));

		x = rightButton.g() - 1.025f * arrowWidth + rightButton.A();
		y = (rightButton.c() - arrowHeight) * 0.5f + rightButton.B();
		fourthButton = new FourthButtonSprite(this, x, y, arrowWidth, arrowHeight, spriteSheet2.a(1));

		activity.controlHud.d(firstButton);
		activity.controlHud.d(secondButton);
		activity.controlHud.d(thirdButton);
		activity.controlHud.d(fourthButton);
		activity.controlHud.d(boostButton);
		activity.controlHud.d(brakeButton);
		activity.controlHud.d(leftButton);
		activity.controlHud.d(rightButton);

		activity.controlHud.c(true);
		activity.controlHud.a(this);

		timeLabel = new org.anddev.andengine.d.g.a(0f, 15f, font, "------------------");
		timeLabel.a("Time: 00:00");
		// Centres the label again across camera i() once its text is set.
		timeLabel.b((this.activity.camera.i() - timeLabel.g()) * 0.5f, 15f);
		activity.controlHud.d(timeLabel);
    	activity.controlHud.a(new TouchStateHandler(this));
    	hudLayer = new org.anddev.andengine.c.a.a.a();
    	hudLayer.e(true);
    	fadeLayer = new org.anddev.andengine.c.a.a.a();
    	// The fade screen covers the full worldCamera size. showLevelStart and restartLevel attach
    	// fadeLayer to worldCamera.
    	float fadeWidth = activity.worldCamera.i();
    	float fadeHeight = activity.worldCamera.j();
    	org.anddev.andengine.d.c.d fadeScreen = new org.anddev.andengine.d.c.d(0f, 0f, fadeWidth, fadeHeight);
    	fadeScreen.a(770, 771);
    	fadeScreen.b(0.7f);
    	fadeScreen.a(new float[]{0f, 0f, 0f});
    	fadeLayer.d(fadeScreen);
    	fadeScreen.e(true);
    	fadeLayer.e(true);

    	// Any stored value other than 0 or 2 ends up as controlAccelerometer.
    	if (controlMode == controlButtons) {
    		setControlMode(controlButtons);
    	} else if (controlMode == controlSlider) {
    		setControlMode(controlSlider);
    	} else {
    		setControlMode(controlAccelerometer);
    	}
	}

	/**
	 * Applies a facing. swayCamera gets direction 1 for stage 1 and 0 for any other value. Once
	 * vehicleSprite and slingshot both exist, it also sets the vehicle frame vehicleState +
	 * pStage, the slingshot frame, the controller's facing, stageIndex, the gauge position and the
	 * world camera offsets. Before that, stageIndex keeps its old value. Only 1 takes the stage-1
	 * branch, but stageIndex and the frame use the value exactly as given.
	 */
	private void setStage(int pStage) {
		if (swayCamera != null) {
			if (pStage == 1) {
				swayCamera.setDirection(1);
			} else {
				swayCamera.setDirection(0);
			}
		}
		if (this.vehicleSprite != null && this.slingshot != null) {
			vehicleSprite.b(vehicleState + pStage);
			slingshot.b(pStage);
			if (this.playerController != null) {
				playerController.setFacing(pStage);
			}
			stageIndex = pStage;
			if (pStage == 1) {
				gaugeOverlay.b(-10f, -10f);
				this.activity.worldCamera.a(this.activity.camera.r() - this.activity.worldCamera.r());
				this.activity.worldCamera.b(0);
				// Stage 1 makes bodyPieceB the ball and stage 0 makes bodyPieceA the ball, so
				// processContacts reacts only to the sensor that matches the facing.
				bodyPieceA.setBall(false);
				bodyPieceB.setBall(true);
			} else {
				// In stage 0 the gauge sits against the right of the 88-px sprite. A gauge g() of
				// 30 puts it at 88 - 30 + 10 = 68.
				gaugeOverlay.b(88f - gaugeOverlay.g() + 10f, -10f);
				this.activity.worldCamera.a(0);
				this.activity.worldCamera.b(0);
				bodyPieceA.setBall(true);
				bodyPieceB.setBall(false);
			}
		}
	}

	/**
	 * Shows or hides the four helper sprites. Showing registers all four with controlHud.a and
	 * records this in buttonsAdded; the first two get f(true) and h(false) only in button mode.
	 * Hiding removes them from controlHud only if they were added, and gives all four f(false) and
	 * h(true) either way.
	 */
	private void setHelperVisible(final boolean visible) {
		if (visible) {
			firstButton.a(new org.anddev.andengine.d.a.i(new org.anddev.andengine.d.a.f(1.0f)));
			secondButton.a(new org.anddev.andengine.d.a.i(new org.anddev.andengine.d.a.f(1.0f)));
			thirdButton.a(new org.anddev.andengine.d.a.i(new org.anddev.andengine.d.a.f(1.0f)));
			fourthButton.a(new org.anddev.andengine.d.a.i(new org.anddev.andengine.d.a.f(1.0f)));
			if (controlMode == controlButtons) {
				firstButton.f(true);
				secondButton.f(true);
				firstButton.h(false);
				secondButton.h(false);
			} else {
				firstButton.f(false);
				secondButton.f(false);
				firstButton.h(true);
				secondButton.h(true);
			}
			activity.controlHud.a((org.anddev.andengine.d.d.e) thirdButton);
			activity.controlHud.a((org.anddev.andengine.d.d.e) fourthButton);

			activity.controlHud.a((org.anddev.andengine.d.d.e) firstButton);
			activity.controlHud.a((org.anddev.andengine.d.d.e) secondButton);
			buttonsAdded = true;
			thirdButton.f(true);
			fourthButton.f(true);

			thirdButton.h(false);
			fourthButton.h(false);
		} else {
			if (buttonsAdded) {
				activity.controlHud.b((org.anddev.andengine.d.d.e) firstButton);
				activity.controlHud.b((org.anddev.andengine.d.d.e) secondButton);

				activity.controlHud.b((org.anddev.andengine.d.d.e) thirdButton);
				activity.controlHud.b((org.anddev.andengine.d.d.e) fourthButton);

				firstButton.R();
				secondButton.R();
				thirdButton.R();
				fourthButton.R();
			}

			firstButton.f(false);
			secondButton.f(false);
			thirdButton.f(false);
			fourthButton.f(false);

			firstButton.h(true);
			secondButton.h(true);
			thirdButton.h(true);
			fourthButton.h(true);
		}
	}

	/**
	 * Pairs with exitLevel. It turns tilt input off in tilt mode and releases pressed controls.
	 * togglePause runs only when the pause dialog is not already showing, so this never toggles
	 * the pause back off.
	 */
	public void goToMenu() {
		if (controlMode == controlAccelerometer) {
			activity.setTiltEnabled(false);
		}
	    clearTouchState();
	    if (!isDialogShowing()) {
		    togglePause();
	    }
    }

    /**
     * Turns tilt input back on in tilt mode, undoing goToMenu.
     */
    public void exitLevel() {
		if (controlMode == controlAccelerometer) {
			activity.setTiltEnabled(true);
		}
    }

	/**
	 * The first call builds the world with gravity (0, 14), so positive y points down the screen,
	 * and passes this class to physicsWorld.a. Later calls destroy every joint and then every
	 * body, clear the connector list and detach the world from childScene. They then drop the
	 * world and recurse once, and the recursive call builds a new one because the field is null.
	 */
	final void resetPhysicsWorld() {
		if (this.physicsWorld == null) {
			final Vector2 gravity = org.anddev.andengine.e.b.a.a.a_2.a(0.0f, 14.0f);
			this.physicsWorld = new FixedStepPhysicsUpdater(52, gravity, true);
			org.anddev.andengine.e.b.a.a.a_2.b(gravity);
			this.physicsWorld.b(false);
			this.physicsWorld.a(true);
			this.physicsWorld.a(this);
		} else {
			// Joints go first because destroying a Box2D body also destroys the joints attached to
			// it. An exception in either loop ends that loop without a report.
			try {
				final Iterator jointIterator = physicsWorld.e();
				while (jointIterator.hasNext()) {
					physicsWorld.a((Joint) jointIterator.next());
				}
			} catch (Exception ex) { }
			try {
				final Iterator bodyIterator = physicsWorld.c();
				while (bodyIterator.hasNext()) {
					physicsWorld.a((Body) bodyIterator.next());
				}
			} catch (Exception ex) { }
			physicsWorld.b().clear();
			unregisterPhysicsWorld();
			this.physicsWorld = null;
			resetPhysicsWorld();
		}
	}

    /**
     * Adds the world to childScene once and clears physicsPaused. A second call while attached
     * does nothing.
     */
    final void registerPhysicsWorld() {
	    if (!this.physicsAttached) {
		    childScene.a(this.physicsWorld);
		    this.physicsAttached = true;
		    physicsPaused = false;
	    }
    }

    final void unregisterPhysicsWorld() {
	    if (this.physicsAttached) {
		    childScene.b(this.physicsWorld);
		    this.physicsAttached = false;
	    }
    }

    /**
     * Each group is checked for null so this can run before createControls. The pointer map is
     * always cleared.
     */
    private void clearTouchState() {
    	if (leftButton != null) {
    		leftButton.setEnabled(false);
    		rightButton.setEnabled(false);
    	}

    	if (brakeButton != null) {
    		brakeButton.setEnabled(false);
    		boostButton.setEnabled(false);
    	}
    	if (toggleBar != null) {
    		toggleBar.setFilled(false);
    	}
    	touchPointers.clear();
    }

    final void loadLevelInfo() {
	levelConfig = svgScene.k();
	nextLevelId = this.activity.getLevelList().getNextLevelId(activity.currentLevel);
	// A null id selects finalFinishDialog, which has its own button set and
	// QuitMenuSelectListener. Otherwise finishDialog is used.
	if (nextLevelId == null) {
		resultDialog = finalFinishDialog;
	} else {
		resultDialog = finishDialog;
	}
	if (levelConfig != null) {
		// computeStars pairs a with b for three stars, c with d for two and e with f for one. So
		// the left tile shows the one-star bar, the right tile the two-star bar and the centre
		// tile the three-star bar.
		ScoreTile tile = startDialog.getLeftTile();
		tile.setTime(formatTime(levelConfig.f()));
		tile.setPercent(levelConfig.e());

		tile = startDialog.getRightTile();
		tile.setTime(formatTime(levelConfig.d()));
		tile.setPercent(levelConfig.c());

		tile = startDialog.getCenterTile();
		tile.setTime(formatTime(levelConfig.b()));
		tile.setPercent(levelConfig.a());

		// The result dialog gets the same three percent and time pairs as the tiles.
		resultDialog.setMidThreshold(levelConfig.e());
		resultDialog.setLowThreshold(levelConfig.f());

		resultDialog.setUpperThreshold(levelConfig.c());
		resultDialog.setHighThreshold(levelConfig.d());

		resultDialog.setTopThreshold(levelConfig.a());
		resultDialog.setBestThreshold(levelConfig.b());

		// The level name is applied to the dialogs only when the level list returns a path for the
		// current level.
		final String levelTitle = activity.getLevelList().getLevelPath(activity.currentLevel);
		if (levelTitle != null) {
			resultDialog.setLevelName(levelTitle);
			startDialog.setTime(levelTitle);
			pauseDialog.setOptions(levelTitle);
			gameOverDialog.setOptions(levelTitle);
		}
	}
    }

    /**
     * Fills the five best slots from the database for the current level: column 1 holds the time,
     * column 0 the name and column 2 the stars. The cursor is closed before the remaining slots
     * are cleared, so with two rows, slots 2 to 4 become 0, "" and 0.
     */
    private void loadHighScores() {
	Cursor levelCursor = LevelDatabase.getInstance(activity).getTopTimesCursor(activity.currentLevel);
	int i = 0;
	if (levelCursor.getCount() > 0) {
		levelCursor.moveToFirst();
		do {
			bestTimes[i] = levelCursor.getFloat(1);
			bestNames[i] = levelCursor.getString(0);
			bestStars[i] = levelCursor.getInt(2);
			levelCursor.moveToNext();
			i++;
		} while (!levelCursor.isAfterLast());
	}

	levelCursor.close();

	for (; i < 5; i++) {
		bestTimes[i] = 0.0f;
		bestNames[i] = "";
		bestStars[i] = 0;
	}
    }

    private void createPauseDialog() {
    	pauseDialog = UiFactory.createDialog(pauseRegion.o(), "Pause Dialog",
                                             continueRegion.o(), spriteSheet1.a(10), menuRegion.o());
    	pauseDialog.setListener(new PauseMenuSelectListener(this));
    }

    /**
     * Called once from createScene, using the current level at that time. finishDialog gets the
     * continue, retry and menu regions with ConfirmMenuSelectListener. finalFinishDialog gets
     * continue and spriteSheet3 region 11 with QuitMenuSelectListener. loadLevelInfo picks one of
     * the two for each level.
     */
    private void createFinishDialogs() {
    	finishDialog = new LevelResultScene(this.activity.currentLevel, this.engine.e(), activity, "Level Finished Dialog",
								UiFactory.getMainTexture(), GameResources.getPigRegion(),
								this.spriteSheet3.a(0), this.spriteSheet3.a(8),
								spriteSheet2.a(8), spriteSheet2.a(0),
								continueRegion, retryRegion, menuRegion);
    	finishDialog.setListener(new ConfirmMenuSelectListener(this));

		finalFinishDialog = new LevelResultScene(this.activity.currentLevel, this.engine.e(), activity, "Final Level Finished Dialog",
				UiFactory.getMainTexture(), GameResources.getPigRegion(),
				this.spriteSheet3.a(0), this.spriteSheet3.a(8),
				spriteSheet2.a(8), spriteSheet2.a(0),
				continueRegion, this.spriteSheet3.a(11));
		finalFinishDialog.setListener(new QuitMenuSelectListener(this));
    }

    /**
     * The game-over dialog reuses the continue and menu regions, and ResumeRunnable handles its
     * choices.
     */
    private void createGameOverDialog() {
    	gameOverDialog = UiFactory.createDialog(gameOverRegion.o(), "Game Over Dialog",
                                                continueRegion.o(), menuRegion.o());
    	gameOverDialog.updateLayout(1.225f);
    	gameOverDialog.setListener(new ResumeRunnable(this));
    }

    /**
     * True only when childScene.i() holds and childScene.j() is pauseDialog. togglePause uses the
     * same test to resume.
     */
    private boolean isDialogShowing() {
	return childScene != null && childScene.i() && pauseDialog != null &&
	    childScene.j() == pauseDialog;
    }

    /**
     * Recycles the last load's truffles, then scans Truffle1, Truffle2 and so on until the first
     * missing number. With Truffle1, Truffle2 and Truffle4, only two truffles are made. Each
     * truffle is placed 100 px above its placeholder's position times 32, and the placeholder body
     * is switched off.
     */
    private void createTruffles() {
    	if (this.truffleList != null) {
    		for (int i = 0; i < truffleList.size(); i++) {
    			entityPool.recycle((Recyclable) truffleList.get(i));
    		}
    		truffleList.clear();
    	} else {
    		this.truffleList = new ArrayList<>();
    	}
    	svgScene.b("Truffle");
	int i = 0;
	org.anddev.andengine.e.c.d entry;
	do {
		i++;
		String label = "Truffle" + i;
		entry = svgScene.b(label);

		if (entry != null) {
			final Body body = entry.b();
			if (body != null) {
				final float pX = body.getPosition().x * 32f;
				final float pY = body.getPosition().y * 32f - 100f;
				truffleList.add(entityPool.obtainBumper(pX, pY, spriteBatch, physicsWorld, truffleRegion.s(), truffleListener));
				body.setActive(false);
			}
		}

	} while (entry != null);
    }

    /**
     * Uses the same scan as createTruffles for Fuel1, Fuel2 and so on, building pooled crates with
     * fuelListener.
     */
    private void createFuelCans() {
    	if (this.fuelList != null) {
    		for (int i = 0; i < fuelList.size(); i++) {
    			entityPool.recycle((Recyclable) fuelList.get(i));
    		}
    		fuelList.clear();
    	} else {
    		this.fuelList = new ArrayList<>();
    	}
    	svgScene.b("Fuel1");
	int i = 0;
	org.anddev.andengine.e.c.d entry;
	do {
		i++;
		String label = "Fuel" + i;
		entry = svgScene.b(label);

		if (entry != null) {
			final Body body = entry.b();
			if (body != null) {
				final float pX = body.getPosition().x * 32f;
				final float pY = body.getPosition().y * 32f - 100f;

				fuelList.add(entityPool.obtainCrate(pX, pY, spriteBatch, physicsWorld, fuelCanRegion.s(), fuelListener));
				body.setActive(false);
			}
		}

	} while (entry != null);
    }

    /**
     * Upright barrels keep their placeholder's angle, and side barrels start at 0. Both use the
     * placeholder's world centre in pixels. The method returns true in every case.
     */
    private boolean createBarrels() {
	svgScene.b("");
	for (int i = 0; i < barrelList.size(); i++) {
		spritePool.recycle((PersistentSprite) barrelList.get(i));
	}
	barrelList.clear();
	// Upright barrels
	int i = 0;
	org.anddev.andengine.e.c.d entry;
	do {
		i++;
		String label = "Barrel-Up" + i;
		entry = svgScene.b(label);

		if (entry != null) {
			final Body entryBody = entry.b();
			if (entryBody != null) {
				final float entryX = entryBody.getWorldCenter().x * 32f;
				final float entryY = entryBody.getWorldCenter().y * 32f;
				barrelList.add(createBarrel(entryX, entryY, true, entryBody.getAngle()));

				// Remove placeholder physics entity
				entryBody.setActive(false);
			}
		}

	} while (entry != null);

	// Horizontal barrels
	i = 0;
	do {
		i++;
		String label = "Barrel-Side" + i;
		entry = svgScene.b(label);

		if (entry != null) {
			final Body entryBody = entry.b();
			if (entryBody != null) {
				final float entryX = entryBody.getWorldCenter().x * 32f;
				final float entryY = entryBody.getWorldCenter().y * 32f;
				barrelList.add(createBarrel(entryX, entryY, false, 0.0f));

				// Remove placeholder physics entity
				entryBody.setActive(false);
			}
		}

	} while (entry != null);

	return true;
    }

    /**
     * Pairs BridgeN with BridgeN1, so bridge 2 runs from "Bridge2" to "Bridge21". The scan ends at
     * the first number missing either label. The next call recycles each builder. The method
     * returns true in every case.
     */
    private boolean createBridges() {
    	for (int i = 0; i < bridgeStack.size(); i++) {
    		((WoodenBridgeBuilder) bridgeStack.get(i)).recycleAll();
    	}
    	bridgeStack.clear();
    	int i = 0;
    	org.anddev.andengine.e.c.d entry;
    	org.anddev.andengine.e.c.d endEntry;
		do {
		i++;
		final String startEntryLabel = "Bridge" + i;
		entry = svgScene.b(startEntryLabel);

		final String endEntryLabel = "Bridge" + i + "1";
		endEntry = svgScene.b(endEntryLabel);

		if (entry != null && endEntry != null) {
			final Body startPointBody = entry.b();
			final Body endPointBody = endEntry.b();
			if (startPointBody != null && endPointBody != null) {
				final float bridgeStartX = startPointBody.getWorldCenter().x * 32f;
				final float bridgeStartY = startPointBody.getWorldCenter().y * 32f;
				final float bridgeEndX = 32f * endPointBody.getWorldCenter().x;
				final float bridgeEndY = 32f * endPointBody.getWorldCenter().y;

				bridgeStack.add(new WoodenBridgeBuilder(bridgeStartX, bridgeEndX, bridgeStartY, bridgeEndY, physicsWorld, woodEndRegion, woodPoleRegion, spriteBatch, spritePool, emptyListener));
			}
		}
		} while (entry != null && endEntry != null);
		return true;
    }

    /**
     * Takes a 50 × 50 sprite from spritePool and adds it to spriteBatch only when y() is false.
     * Gives it a dynamic body whose PhysicsEntity is built with true, the same flag populateLevel
     * gives "Deadly" bodies. The angle goes into both the transform and setInitialAngle.
     */
    private PersistentSprite createBarrel(final float pX, final float pY, final boolean pIsUp, final float pInitialAngle) {
    	final FixtureDef barrelFixtureDef = org.anddev.andengine.e.b.a.c.a(1.0f, 0.3f, 0.6f);
    	final PersistentSprite barrelSprite = spritePool.obtain(pX, pY, 50f, 50f, barrelTexture.o(), "mBarrelSidewaysTextureRegion", 0);
    	final Body barrelBody = org.anddev.andengine.e.b.a.c.b(this.physicsWorld, barrelSprite, BodyType.DynamicBody, barrelFixtureDef);
    	if (!barrelSprite.y()) {
    		this.spriteBatch.a(barrelSprite);
    	}
    	this.physicsWorld.a(new org.anddev.andengine.e.b.a.a_2(barrelSprite, barrelBody, true, true));
    	barrelBody.setUserData(new PhysicsEntity(emptyListener, true, barrelBody));
    	barrelBody.setTransform(barrelBody.getPosition(), pInitialAngle);
    	barrelBody.setInitialAngle(pInitialAngle);
    	return barrelSprite;
    }

    // Formats hundredths of a second as [m:]ss.hh
    public static String formatTime(float time) {
        // Examples: 5234 gives 52 seconds and 34 hundredths, "52.34"; 705 gives "07.05"; 12345
        // gives 2 minutes with 345 left, so "2:03.45". Fractions of a hundredth are dropped, so
        // 5234.7 also prints "52.34".
        if (time < 6000) {
            wholeSeconds = (int) (time * 0.01f);
            if (wholeSeconds < 10) {
                if (time - (wholeSeconds * 100) < 10) {
                    timeText = "0" + Integer.toString(wholeSeconds) + ".0" + Integer.toString((int) time - (wholeSeconds * 100));
                } else {
                    timeText = "0" + Integer.toString(wholeSeconds) + "." + Integer.toString((int) time - (wholeSeconds * 100));
                }
            } else {
                if (time - (wholeSeconds * 100) < 10) {
                    timeText = Integer.toString(wholeSeconds) + "." + "0" + Integer.toString((int) time - (wholeSeconds * 100));
                } else {
                    timeText = Integer.toString(wholeSeconds) + "." + Integer.toString((int) time - (wholeSeconds * 100));
                }
            }
        } else {
            int minutes = (int) (time * 0.00016666666f);
            remainderSeconds = (int) time - (minutes * 6000);
            wholeSeconds = remainderSeconds / 100;
            if (wholeSeconds < 10) {
                if (remainderSeconds - (wholeSeconds * 100) < 10) {
                    timeText = Integer.toString(minutes) + ":0" + Integer.toString(wholeSeconds) + "." + "0" + Integer.toString(remainderSeconds - (wholeSeconds * 100));
                } else {
                    timeText = Integer.toString(minutes) + ":0" + Integer.toString(wholeSeconds) + "." + Integer.toString(remainderSeconds - (wholeSeconds * 100));
                }
            } else {
                if (remainderSeconds - (wholeSeconds * 100) < 10) {
                    timeText = Integer.toString(minutes) + ":" + Integer.toString(wholeSeconds) + "." + "0" + Integer.toString(remainderSeconds - (wholeSeconds * 100));
                } else {
                    timeText = Integer.toString(minutes) + ":" + Integer.toString(wholeSeconds) + "." + Integer.toString(remainderSeconds - (wholeSeconds * 100));
                }
            }
        }
        return timeText;
    }

    // Formats tenths of a second as [m:]ss.t
    public static String formatTimeShort(float time) {
        // Examples: 425 gives "42.5" and 73 gives "07.3". 1234 gives 2 minutes with 34 left, so
        // "2:03.4".
        if (time < 600) {
            wholeSeconds = (int) (0.1f * time);
            if (wholeSeconds < 10) {
                if (time - (wholeSeconds * 10) < 1) {
                    timeText = "0" + Integer.toString(wholeSeconds) + ".0";
                } else {
                    timeText = "0" + Integer.toString(wholeSeconds) + "." + Integer.toString((int) time - (wholeSeconds * 10));
                }
            } else {
                if (time - (wholeSeconds * 10) < 1) {
                    timeText = Integer.toString(wholeSeconds) + "." + "0";
                } else {
                    timeText = Integer.toString(wholeSeconds) + "." + Integer.toString((int) time - (wholeSeconds * 10));
                }
            }
        } else {
            int minutes = (int) (0.0016666667f * time);
            remainderSeconds = (int) time - (minutes * 600);
            wholeSeconds = remainderSeconds / 10;
            if (wholeSeconds < 10) {
                if (remainderSeconds - (wholeSeconds * 10) < 1) {
                    timeText = Integer.toString(minutes) + ":0" + Integer.toString(wholeSeconds) + "." + "0";
                } else {
                    timeText = Integer.toString(minutes) + ":0" + Integer.toString(wholeSeconds) + "." + Integer.toString(remainderSeconds - (wholeSeconds * 10));
                }
            } else {
                if (remainderSeconds - (wholeSeconds * 10) < 1) {
                    timeText = Integer.toString(minutes) + ":" + Integer.toString(wholeSeconds) + "." + "0";
                } else {
                    timeText = Integer.toString(minutes) + ":" + Integer.toString(wholeSeconds) + "." + Integer.toString(remainderSeconds - (wholeSeconds * 10));
                }
            }
        }
        return timeText;
    }

	/**
	 * Each dialog opens after pauseGame, which shows the ad, stops the engine sounds, passes
	 * levelLayer to camera.a and calls setSceneLocked(false).
	 */
	private void showPauseDialog() {
		pauseGame();
		pauseDialog.resetOverlay();
		childScene.a(pauseDialog, false, true, true);
	}

	final void showGameOverDialog() {
		pauseGame();
		gameOverDialog.resetOverlay();
		childScene.a(gameOverDialog, false, true, true);
	}

	/**
	 * Fills the result dialog with the stars, truffle share, finish time and five best entries
	 * before showing it. collectedPercent, finishTime and the best-time table must already be
	 * current.
	 */
	final void showFinishDialog() {
		pauseGame();
		resultDialog.setStarCount(computeStars());
		resultDialog.setTruffleRatio(collectedPercent);
		resultDialog.updateProgress(finishTime);
		resultDialog.setScoreData(bestTimes, bestNames, bestStars, activity.getLevelList().getLevelIndex(activity.currentLevel),
				activity.getGamePreferences().getBoolean("UseScoreLoop", false));
		resultDialog.resetOverlay();
		childScene.a(resultDialog, false, false, true);
	}

    private void pauseGame() {
	activity.showAd();
	stopEngineSound();
	activity.camera.a(activity.levelLayer);
	setSceneLocked(false);
    }

    /**
     * Undoes pauseGame: it hides the ad, passes controlHud to activity.ag().e().a and calls
     * setSceneLocked(true).
     */
    final void resumeGame() {
	activity.hideAd();
	activity.ag().e().a(activity.controlHud);
	setSceneLocked(true);
    }

    /**
     * Saves the name as a preference, stores the run with its stars and reloads the table. Only
     * then does it open the finish dialog, so the table there includes the new entry.
     */
    void submitPlayerName(final String name) {
	activity.getPreferencesEditor().putString("player_name", name).commit();
	final int stars = computeStars();
	LevelDatabase.getInstance(activity).saveTime(this.activity.currentLevel, name, finishTime, stars);
	loadHighScores();
	this.activity.runOnUiThread(new ReloadRunnable(this));
	showFinishDialog();
    }

    void setSceneLocked(final boolean isLocked) {
		((org.anddev.andengine.c.e) this.engine).a(isLocked);
    }

    /**
     * The first call creates svgScene on the current world and adds it to childScene. Later calls
     * release flagged and detached entities and pass the new world to svgScene.a. The file for
     * activity.currentLevel is then read through the listener; a failure of type b.a.b is ignored
     * and leaves the font cache unset. Because it needs childScene and the current physicsWorld,
     * createScene and resetPhysicsWorld come first.
     */
    void loadLevel(final org.anddev.andengine.e.c.g listener) {
    	if (svgScene != null) {
    		cleanupDestroyedBodies();
    		svgScene.a(this.physicsWorld);
    	} else {
    		svgScene = new org.anddev.andengine.e.c.c(this.activity, this.physicsWorld, this.engine.i());
    		svgScene.e(true);
    		childScene.d(svgScene);
    	}
    	try {
    		new org.anddev.andengine.e.c.e(this.svgScene, listener).a(this.activity.currentLevel);
    		GameResources.setFontCache(svgScene);
    	} catch (final org.anddev.andengine.e.c.b.a.b ex) {
    	}
    }

	/**
	 * Copies the list into an array in order. Every element must be a Vector2.
	 */
	private Vector2[] toVector2Array(List polygonVector) {
		int size = polygonVector.size();
		Vector2[] result = new Vector2[size];

		for (int i = 0; i < size; i++) {
			result[i] = (Vector2) polygonVector.get(i);
		}
		return result;
	}

	/**
	 * Needs slingshot.pivotBody and leftHandle, so it runs after createSlingshot. The controller
	 * is inserted one index after leftHandle and starts inactive.
	 */
	private void createHud() {
		playerController = new PlayerController(engine.e(),
		                                        slingshot, slingshot.pivotBody,
		                                        20f, 30f, 50, controllerRegion, tapRegion.o(),
		                                        new PhaseListener(this));
		playerController.setActive(false);
		childScene.b(playerController, childScene.c(leftHandle) + 1);
	}

	// Builds the hull body plus two sensor fixtures at the front (index 1) and back (index 2).
	private Body createHullBody(final d pPhysicsWorld, final org.anddev.andengine.d.e.c pHullSprite, final BodyType pBodyType,
	                            final FixtureDef pHullFixtureDef) {
		// If n() is 88, scaleX is 2.75, and the first hull vertex lies at -0.44048 × 2.75 ≈ -1.21
		// body units, about -38.8 px from the body origin.
		final float scaleX = pHullSprite.n() / 32f;
		final float scaleY = pHullSprite.o() / 32f;
		final Body hullBody = org.anddev.andengine.e.b.a.c.a(pPhysicsWorld, pHullSprite,
				new Vector2[]{new Vector2(-0.44048F * scaleX, -0.09412F * scaleY), new Vector2(-0.23214F * scaleX, -0.36863F * scaleY),
				new Vector2(0.19643F * scaleX, -0.36863F * scaleY), new Vector2(0.45238F * scaleX, -0.1098F * scaleY),
				new Vector2(0.19048F * scaleX, 0.47843F * scaleY), new Vector2(-0.31548F * scaleX, 0.47843F * scaleY)},
				pBodyType, pHullFixtureDef);

		final ArrayList polygonVertices = new ArrayList<>();
		polygonVertices.add(new Vector2(-0.04762F * scaleX, -0.36471F * scaleY));
		polygonVertices.add(new Vector2(0.28869F * scaleX, -0.43529F * scaleY));
		polygonVertices.add(new Vector2(0.49702F * scaleX, -0.14902F * scaleY));
		polygonVertices.add(new Vector2(0.3125F * scaleX, 0.19216F * scaleY));
		// The four-point outline passes through a.a.a.a().a and toVector2Array before it becomes
		// the shape of a fixture.
		final Vector2[] triangleArray = toVector2Array(new org.anddev.andengine.e.b.a.a.a.a().a(polygonVertices));
		final PolygonShape triangleHullShape = new PolygonShape();
		triangleHullShape.set(triangleArray);

		final FixtureDef triangleHullFixtureDef = org.anddev.andengine.e.b.a.c.a(0.1f, 0.0f, 0.0f, true);
		triangleHullFixtureDef.shape = triangleHullShape;
		hullBody.createFixture(triangleHullFixtureDef);
		// Index 1 holds this fixture only because the hull fixture was created first. Reordering
		// the createFixture calls would attach the entities to the wrong fixtures.
		bodyPieceA = new PhysicsEntity(rightHeadListener, false, hullBody, false, true);
		((Fixture) hullBody.getFixtureList().get(1)).setUserData(bodyPieceA);
		// In Box2D the shape can be disposed once createFixture has run, because its data is
		// copied into the fixture. The vertex list is then cleared for the back outline.
		triangleHullShape.dispose();
		polygonVertices.clear();

		polygonVertices.add(new Vector2(-0.29167F * scaleX, -0.43529F * scaleY));
		polygonVertices.add(new Vector2(-0.00595F * scaleX, -0.37255F * scaleY));
		polygonVertices.add(new Vector2(-0.35417F * scaleX, 0.18431F * scaleY));
		polygonVertices.add(new Vector2(-0.5F * scaleX, -0.14902F * scaleY));
		final Vector2[] backTriangleArray = toVector2Array(new org.anddev.andengine.e.b.a.a.a.a().a(polygonVertices));
		final PolygonShape backTriangleHullShape = new PolygonShape();
		backTriangleHullShape.set(backTriangleArray);

		final FixtureDef backTriangleHullFixtureDef = org.anddev.andengine.e.b.a.c.a(0.1f, 0.0f, 0.0f, true);
		backTriangleHullFixtureDef.shape = backTriangleHullShape;
		hullBody.createFixture(backTriangleHullFixtureDef);
		// Index 2 holds the back outline because it is the third fixture created on the hull.
		bodyPieceB = new PhysicsEntity(leftHeadListener, false, hullBody, false, true);
		((Fixture) hullBody.getFixtureList().get(2)).setUserData(bodyPieceB);
		backTriangleHullShape.dispose();
		return hullBody;
	}

	/**
	 * Builds a hinged body for each RotatingPieceN entry through HingeBodyFactory. Nothing is
	 * kept, so the next load has nothing here to release.
	 */
	private void createRotatingPieces() {
		svgScene.b("RotatingPiece1");
		int i = 0;
		org.anddev.andengine.e.c.d entry;
		do {
			i++;
			String label = "RotatingPiece" + i;
			entry = svgScene.b(label);

			if (entry != null) {
				HingeBodyFactory.create(entry.a(), physicsWorld, emptyListener);
			}

		} while (entry != null);
	}

	/**
	 * Removes the previous walls from childScene. Then, for each MovingWallN, it moves the entity
	 * with svgScene.a(body, 0), wraps it in a DiagonalMover, keeps it in movingWallList and
	 * registers it with childScene.a.
	 */
	private void createMovingWalls() {
		int size = movingWallList.size();
		for (int i = 0; i < size; i++) {
			childScene.b((org.anddev.andengine.c.b.b_2) movingWallList.get(i));
		}
		movingWallList.clear();
		svgScene.b("MovingWall1");
		int i = 0;
		org.anddev.andengine.e.c.d entry;
		do {
			i++;
			String label = "MovingWall" + i;
			entry = svgScene.b(label);

			if (entry != null) {
				final org.anddev.andengine.d.e.c body = entry.a();

				svgScene.a(body, 0);
				DiagonalMover mover = new DiagonalMover(body, physicsWorld, emptyListener);
				movingWallList.add(mover);
				childScene.a(mover);
				mover.getSprite().e(true);
			}

		} while (entry != null);
	}

	/**
	 * Pairs each LockedDoorN with LockedDoorN-Key. The door becomes a Projectile with doorSound
	 * and a LevelSelectListener, and its key becomes a pooled LaunchPad linked to that door,
	 * placed 100 px above the key placeholder. Every door needs its key entry, because
	 * keyEntry.b() is called without a null check. A key entry with no body just yields no key.
	 */
	private void createLockedDoors() {
		int size = lockedDoorList.size();
		for (int i = 0; i < size; i++) {
			childScene.b((org.anddev.andengine.c.b.b_2) lockedDoorList.get(i));
		}
		lockedDoorList.clear();
		for (int i = 0; i < keyList.size(); i++) {
			entityPool.recycle((Recyclable) keyList.get(i));
		}
		keyList.clear();
		svgScene.b("");
		svgScene.b("LockedDoor1-Key");
		int x = 0;
		org.anddev.andengine.e.c.d doorEntry;
		do {
			x++;
			String label = "LockedDoor" + x;
			doorEntry = svgScene.b(label);
			final org.anddev.andengine.e.c.d keyEntry = svgScene.b(label + "-Key");
			if (doorEntry != null) {
				final org.anddev.andengine.d.e.c body = doorEntry.a();
				svgScene.a(body, 0);
				Projectile lockedDoorSprite = new Projectile(body, physicsWorld, doorSound, emptyListener);
				body.e(true);
				lockedDoorList.add(lockedDoorSprite);
				childScene.a(lockedDoorSprite);
				lockedDoorSprite.setListener(new LevelSelectListener(this));

				final Body keyBody = keyEntry.b();
				if (keyBody != null) {
					final float pX = keyBody.getPosition().x * 32f;
					final float pY = keyBody.getPosition().y * 32f - 100f;
					LaunchPad key = entityPool.obtainLaunchPad(pX, pY, spriteBatch, physicsWorld, keyRegion.s(), lockedDoorSprite, keyListener);
					keyList.add(key);
					keyBody.setActive(false);
				}
			}

		} while (doorEntry != null);
	}

	/**
	 * Uses the same removal and scan as createMovingWalls for PistonN. Each PatrolWalker only goes
	 * into pistonList and is not registered with childScene.a.
	 */
	private void createPistons() {
		int size = pistonList.size();
		for (int i = 0; i < size; i++) {
			childScene.b((org.anddev.andengine.c.b.b_2) pistonList.get(i));
		}
		pistonList.clear();
		svgScene.b("Piston1");
		int i = 0;
		org.anddev.andengine.e.c.d entry;
		do {
			i++;
			String label = "Piston" + i;
			entry = svgScene.b(label);

			if (entry != null) {
				final org.anddev.andengine.d.e.c body = entry.a();
				if (body != null) {
					svgScene.a(body, 0);
					PatrolWalker patrolMover = new PatrolWalker(body, physicsWorld, emptyListener);
					pistonList.add(patrolMover);
				}
			}

		} while (entry != null);
	}

	/**
	 * Each DroppingGroundN entity and its placeholder body go into a MovingObstacle registered
	 * with childScene.a.
	 */
	private void createDroppingGrounds() {
		int size = droppingGroundList.size();
		for (int i = 0; i < size; i++) {
			childScene.b((org.anddev.andengine.c.b.b_2) droppingGroundList.get(i));
		}
		droppingGroundList.clear();
		svgScene.b("DroppingGround1");
		int i = 0;
		org.anddev.andengine.e.c.d entry;
		do {
			i++;
			String label = "DroppingGround" + i;
			entry = svgScene.b(label);

			if (entry != null) {
				final org.anddev.andengine.d.e.c body = entry.a();
				svgScene.a(body, 0);
				body.e(true);
				MovingObstacle obstaclePad = new MovingObstacle(body, entry.b(), physicsWorld, emptyListener);
				droppingGroundList.add(obstaclePad);
				childScene.a(obstaclePad);
			}

		} while (entry != null);
	}

	/**
	 * A set is three entries: DroppingStonesN-Left, -Right and -Bottom. Left gives the left x and
	 * top y, Right gives the right x and Bottom gives the ground y, all in pixels, and all three
	 * bodies are switched off. Once a Left exists, its Right and Bottom must exist too, because
	 * both are read without null checks. The scan ends at the first missing Left.
	 */
	private void createDroppingStones() {
		for (int i = 0; i < droppingStonesList.size(); i++) {
			StoneGround stones = (StoneGround) droppingStonesList.get(i);
			for (int z = 0; z < stones.getStones().size(); z++) {
				GameResources.unloadSprite((org.anddev.andengine.d.f.d) stones.getStones().get(z));
			}
			// The previous set's stone sprites are unloaded before P() and O() are called on it.
			stones.P();
			stones.O();
		}
		droppingStonesList.clear();
		svgScene.b("DroppingStones1");
		int i = 0;
		org.anddev.andengine.e.c.d entry;
		do {
			i++;
			String label = "DroppingStones" + i + "-Left";
			entry = svgScene.b(label);

			if (entry != null) {
				Body leftWall = entry.b();
				final float leftX = leftWall.getWorldCenter().x * 32f;
				final float topY = leftWall.getWorldCenter().y * 32f;
				leftWall.setActive(false);

				label = "DroppingStones" + i + "-Right";
				final Body rightWall = svgScene.b(label).b();
				final float rightX = rightWall.getWorldCenter().x * 32f;
				rightWall.setActive(false);

				label = "DroppingStones" + i + "-Bottom";
				entry = svgScene.b(label);
				final Body groundWall = entry.b();
				final float groundY = groundWall.getWorldCenter().y * 32f;
				groundWall.setActive(false);

				StoneGround stoneGroundSprite = new StoneGround(leftX, rightX, topY, groundY, physicsWorld, activity, emptyListener);
				droppingStonesList.add(stoneGroundSprite);
				childScene.d(stoneGroundSprite);
			}

		} while (entry != null);
	}

	/**
	 * Calls g_() on every moving wall. resetObjects runs this method and the similar ones below
	 * after the bodies are reset.
	 */
	private void updateMovingWalls() {
		if (movingWallList != null) {
			int size = movingWallList.size();
			for (int i = 0; i < size; i++) {
				((DiagonalMover) movingWallList.get(i)).g_();
			}
		}
	}

	private void updatePistons() {
		if (pistonList != null) {
			int size = pistonList.size();
			for (int i = 0; i < size; i++) {
				((PatrolWalker) pistonList.get(i)).g_();
			}
		}
	}

	private void updateDroppingGrounds() {
		if (droppingGroundList != null) {
			int size = droppingGroundList.size();
			for (int i = 0; i < size; i++) {
				((MovingObstacle) droppingGroundList.get(i)).g_();
			}
		}
	}

	private void updateDroppingStones() {
		if (droppingStonesList != null) {
			int size = droppingStonesList.size();
			for (int i = 0; i < size; i++) {
				((StoneGround) droppingStonesList.get(i)).g_();
			}
		}
	}

	private void updateFuelCans() {
		if (fuelList != null) {
			int size = fuelList.size();
			for (int i = 0; i < size; i++) {
				((Crate) fuelList.get(i)).g_();
			}
		}
	}

	private void updateTruffles() {
		if (truffleList != null) {
			int size = truffleList.size();
			for (int i = 0; i < size; i++) {
				((SizedEntity) truffleList.get(i)).g_();
			}
		}
	}

	private void updateKeys() {
		if (keyList != null) {
			int size = keyList.size();
			for (int i = 0; i < size; i++) {
				((LaunchPad) keyList.get(i)).g_();
			}
		}
	}

	private void updateLockedDoors() {
		if (lockedDoorList != null) {
			int size = lockedDoorList.size();
			for (int i = 0; i < size; i++) {
				((Projectile) lockedDoorList.get(i)).g_();
			}
		}
	}

	/**
	 * Builds the animals from pooled droppers, with one polygon per kind. The y scale is height /
	 * 32: 49.6 / 32 = 1.55 for chickens, 86.8 / 32 ≈ 2.7125 for cows and 74.4 / 32 = 2.325 for
	 * sheep. The x scale uses the texture-based width / 32. Left cows reuse the cow width and
	 * divider, and left sheep reuse the sheep ones. bodyVectors is cleared and refilled for each
	 * kind. The method returns true in every case.
	 */
	private boolean createAnimals() {
		svgScene.b("");
		for (int i = 0; i < animalList.size(); i++) {
			entityPool.recycle((Recyclable) animalList.get(i));
		}
		animalList.clear();
		LinkedList bodyVectors = new LinkedList<>();
		float chickenWidth = SizeUtils.widthForTexture(chickenRegion, 49.600002F);
		float divider = chickenWidth / 32f;
		bodyVectors.add(new Vector2(-0.43503F * divider, -0.31633F * 1.5500001F));
		bodyVectors.add(new Vector2(0.40678F * divider, -0.31633F * 1.5500001F));
		bodyVectors.add(new Vector2(0.15254F * divider, 0.39796F * 1.5500001F));
		bodyVectors.add(new Vector2(-0.25989F * divider, 0.38776F * 1.5500001F));
		org.anddev.andengine.e.c.d chickenEntry;
		int i = 0;
		do {
			i++;
			String label = "Chicken" + i;
			chickenEntry = svgScene.b(label);

			if (chickenEntry != null) {
				final Body animalBody = chickenEntry.b();
				if (animalBody != null) {
					final float pX = 32f * animalBody.getWorldCenter().x;
					final float pY = 32f * animalBody.getWorldCenter().y;
					animalList.add(entityPool.obtainDropper(pX, pY, chickenWidth, 49.600002F, chickenRegion.o(), bodyVectors, physicsWorld, childScene, chickenSound, 1.4f, emptyListener));
					animalBody.setActive(false);
				}
			}

		} while (chickenEntry != null);

		float cowWidth = SizeUtils.widthForTexture(cowRightRegion, 86.799995F);
		divider = cowWidth / 32f;

		org.anddev.andengine.e.c.d cowRightEntry;
		i = 0;
		bodyVectors.clear();
		bodyVectors.add(new Vector2(-0.428F * divider, -0.22293F * 2.7124999F));
		bodyVectors.add(new Vector2(0.232F * divider, -0.42675F * 2.7124999F));
		bodyVectors.add(new Vector2(0.488F * divider, 0.11465F * 2.7124999F));
		bodyVectors.add(new Vector2(0.148F * divider, 0.49045F * 2.7124999F));
		bodyVectors.add(new Vector2(-0.36F * divider, 0.49045F * 2.7124999F));

		do {
			i++;
			String label = "CowRight" + i;
			cowRightEntry = svgScene.b(label);
			if (cowRightEntry != null) {
				final Body animalBody = cowRightEntry.b();
				if (animalBody != null) {
					final float pX = 32f * animalBody.getWorldCenter().x;
					final float pY = 32f * animalBody.getWorldCenter().y;
					animalList.add(entityPool.obtainDropper(pX, pY, cowWidth, 86.799995F, cowRightRegion.o(), bodyVectors, physicsWorld, childScene, cowSound, 2f, emptyListener));
					animalBody.setActive(false);
				}
			}

		} while (cowRightEntry != null);

		org.anddev.andengine.e.c.d cowLeftEntry;
		i = 0;
		bodyVectors.clear();
		bodyVectors.add(new Vector2(-0.488F * divider, 0.09554F * 2.7124999F));
		bodyVectors.add(new Vector2(0.088F * divider, -0.49682F * 2.7124999F));
		bodyVectors.add(new Vector2(0.444F * divider, -0.12102F * 2.7124999F));
		bodyVectors.add(new Vector2(0.368F * divider, 0.49682F * 2.7124999F));
		bodyVectors.add(new Vector2(-0.148F * divider, 0.49682F * 2.7124999F));
		do {
			i++;
			String label = "CowLeft" + i;
			cowLeftEntry = svgScene.b(label);

			if (cowLeftEntry != null) {
				final Body animalBody = cowLeftEntry.b();
				if (animalBody != null) {
					final float pX = 32f * animalBody.getWorldCenter().x;
					final float pY = 32f * animalBody.getWorldCenter().y;
					animalList.add(entityPool.obtainDropper(pX, pY, cowWidth, 86.799995F, cowLeftRegion.o(), bodyVectors, physicsWorld, childScene, cowSound, 2f, emptyListener));
					animalBody.setActive(false);
				}
			}

		} while (cowLeftEntry != null);

		float sheepWidth = SizeUtils.widthForTexture(sheepRightRegion, 74.4f);
		divider = sheepWidth / 32f;
		bodyVectors.clear();
		bodyVectors.add(new Vector2(-0.496F * divider, -0.13376F * 2.325F));
		bodyVectors.add(new Vector2(0.228F * divider, -0.49682F * 2.325F));
		bodyVectors.add(new Vector2(0.5F * divider, -0.10828F * 2.325F));
		bodyVectors.add(new Vector2(0.108F * divider, 0.49045F * 2.325F));
		bodyVectors.add(new Vector2(-0.276F * divider, 0.49045F * 2.325F));
		org.anddev.andengine.e.c.d sheepRightEntry;
		i = 0;
		do {
			i++;
			String label = "SheepRight" + i;
			sheepRightEntry = svgScene.b(label);

			if (sheepRightEntry != null) {
				final Body animalBody = sheepRightEntry.b();
				if (animalBody != null) {
					final float pX = 32f * animalBody.getWorldCenter().x;
					final float pY = 32f * animalBody.getWorldCenter().y;
					animalList.add(entityPool.obtainDropper(pX, pY, sheepWidth, 74.4f, sheepRightRegion.o(), bodyVectors, physicsWorld, childScene, sheepSound, 1.05f, emptyListener));
					animalBody.setActive(false);
				}
			}

		} while (sheepRightEntry != null);

		org.anddev.andengine.e.c.d sheepLeftEntry;
		i = 0;

		bodyVectors.clear();
		bodyVectors.add(new Vector2(-0.496F * divider, -0.13376F * 2.325F));
		bodyVectors.add(new Vector2(-0.236F * divider, -0.49045F * 2.325F));
		bodyVectors.add(new Vector2(0.5F * divider, -0.10828F * 2.325F));
		bodyVectors.add(new Vector2(0.272F * divider, 0.49045F * 2.325F));
		bodyVectors.add(new Vector2(-0.108F * divider, 0.49045F * 2.325F));

		do {
			i++;
			String label = "SheepLeft" + i;
			sheepLeftEntry = svgScene.b(label);

			if (sheepLeftEntry != null) {
				final Body animalBody = sheepLeftEntry.b();
				if (animalBody != null) {
					final float pX = 32f * animalBody.getWorldCenter().x;
					final float pY = 32f * animalBody.getWorldCenter().y;
					animalList.add(entityPool.obtainDropper(pX, pY, sheepWidth, 74.4f, sheepLeftRegion.o(), bodyVectors, physicsWorld, childScene, sheepSound, 1.05f, emptyListener));
					animalBody.setActive(false);
				}
			}

		} while (sheepLeftEntry != null);
		return true;
	}

	/**
	 * The barn outline uses 308 / 32 = 9.625 for y and barnWidth / 32 for x. Each barn is placed
	 * 308 px above its placeholder's world centre: a centre y of 20 units gives 640 - 308 = 332.
	 */
	private void createBarns() {
		svgScene.b("");
		for (int i = 0; i < barnList.size(); i++) {
			entityPool.recycle((Recyclable) barnList.get(i));
		}
		barnList.clear();
		LinkedList bodyVectors = new LinkedList<>();
		float barnWidth = SizeUtils.widthForTexture(buildingsSheet.a(0), 308f);
		float divider = barnWidth / 32f;
		bodyVectors.add(new Vector2(-0.49695F * divider, 0.15385F * 9.625f));
		bodyVectors.add(new Vector2(-0.00407F * divider, -0.49867F * 9.625f));
		bodyVectors.add(new Vector2(0.50509F * divider, 0.16446F * 9.625f));
		bodyVectors.add(new Vector2(0.41955F * divider, 0.23342F * 9.625f));
		bodyVectors.add(new Vector2(0.42363F * divider, 0.49867F * 9.625f));
		bodyVectors.add(new Vector2(-0.41548F * divider, 0.49867F * 9.625f));
		bodyVectors.add(new Vector2(-0.41548F * divider, 0.27586F * 9.625f));
		org.anddev.andengine.e.c.d barnEntry;
		int i = 0;
		do {
			i++;
			String label = "Barn" + i;
			barnEntry = svgScene.b(label);

			if (barnEntry != null) {
				final Body barnBody = barnEntry.b();
				if (barnBody != null) {
					final float pX = 32f * barnBody.getWorldCenter().x;
					final float pY = 32f * barnBody.getWorldCenter().y;
					barnList.add(entityPool.obtainStaticPlatform(pX, pY - 308f, barnWidth, 308f, buildingsSheet.a(0).o(), bodyVectors, physicsWorld, childScene, emptyListener));
					barnBody.setActive(false);
				}
			}

		} while (barnEntry != null);
	}

	/**
	 * Moves each BackgroundN entity to index 0 of childScene after svgScene.e(body).
	 */
	private void createBackgrounds() {
		svgScene.b("Background1");
		int i = 0;
		org.anddev.andengine.e.c.d entry;
		do {
			i++;
			String label = "Background" + i;
			entry = svgScene.b(label);

			if (entry != null) {
				final org.anddev.andengine.d.e.c body = entry.a();
				svgScene.e(body);
				childScene.b(body, 0);
			}

		} while (entry != null);
	}

	/**
	 * Gives each RoundPhysicsObjectN entity a dynamic body, a connector and a PhysicsEntity built
	 * with true. None is kept in a list.
	 */
	private void createRoundObjects() {
		svgScene.b("RoundPhysicsObject1");
		int i = 0;
		final FixtureDef objectFixtureDef = org.anddev.andengine.e.b.a.c.a(1f, 0.5f, 1f);
		org.anddev.andengine.e.c.d entry;
		do {
			i++;
			String label = "RoundPhysicsObject" + i;
			entry = svgScene.b(label);

			if (entry != null) {
				final org.anddev.andengine.d.e.c shape = entry.a();
				final Body ballBody = org.anddev.andengine.e.b.a.c.b(physicsWorld, shape, BodyType.DynamicBody, objectFixtureDef);
				physicsWorld.a(new org.anddev.andengine.e.b.a.a_2(shape, ballBody));
				ballBody.setUserData(new PhysicsEntity(emptyListener, true, ballBody));
			}

		} while (entry != null);
	}

	/**
	 * Moves each ForegroundN entity from svgScene to index N() - 1 of childScene and clears the
	 * entry's reference. The entity is recorded in detachedEntities so it is released on the next
	 * load.
	 */
	private void createForegrounds() {
		svgScene.b("Foreground1");
		int i = 0;
		org.anddev.andengine.e.c.d entry;
		do {
			i++;
			String label = "Foreground" + i;
			entry = svgScene.b(label);

			if (entry != null) {
				final org.anddev.andengine.d.e.c body = entry.a();
				svgScene.a(body);
				entry.a(null);
				childScene.b(body, childScene.N() - 1);
				detachedEntities.add(body);
			}

		} while (entry != null);
	}

	/**
	 * Works like createForegrounds but for BackgroundN entries, placing them at index 0 instead.
	 */
	private void moveBackgroundsToBack() {
		svgScene.b("Background1");
		int i = 0;
		org.anddev.andengine.e.c.d entry;
		do {
			i++;
			String label = "Background" + i;
			entry = svgScene.b(label);

			if (entry != null) {
				final org.anddev.andengine.d.e.c body = entry.a();
				svgScene.a(body);
				entry.a(null);
				childScene.b(body, 0);
				detachedEntities.add(body);
			}

		} while (entry != null);
	}

	/**
	 * Counts the truffles whose isTriggered() is true. Returns 0 when the list is null.
	 */
	private int countCollectedTruffles() {
		if (truffleList != null) {
			int count = 0;
			for (int i = 0; i < truffleList.size(); i++) {
				if (((SizedEntity) truffleList.get(i)).isTriggered()) {
					count++;
				}
			}
			return count;
		}
		return 0;
	}

    /**
     * Reads the start point, binds the finish body to headContactListener through an AnchoredBody,
     * picks the start facing and sets the zoom. Every level needs a "Finish" entry with a body,
     * since finishEntry.b() is used unchecked. Zoom example: with cameraWidth 800, cameraHeight
     * 480, viewHeight 630 - 150 = 480 and viewWidth 1000, the ratios are 1.667 and 0.48, so
     * zoomFactor is 1.667. Any value under 1 is sent as 1.
     */
    final void loadStartAndFinish() {
		startEntry = svgScene.b("Start");
		finishEntry = svgScene.b("Finish");
	    if (startEntry != null) {
	    	if (startEntry.b() != null) {
	    		Body startBody = startEntry.b();
	    		startX = startBody.getWorldCenter().x * 32f;
	    		startY = startBody.getWorldCenter().y * 32f;
	    		startBody.setActive(false);
	    	}
	    } else {
	    	startX = -20f;
	    	startY = 100f;
	    }

		finishEntry.b().setUserData(new AnchoredBody(headContactListener, finishEntry.b()));
		svgScene.a(finishEntry.a(), 0);

		if (levelConfig != null) {
			String side = levelConfig.h();
			if (side.equals("Left")) {
				startSide = 1;
			} else if (side.equals("Right")) {
				startSide = 0;
			}
		} else {
			// Without levelConfig, the stage is forced to 0 here and startSide keeps its old
			// value.
			this.setStage(0);
		}
		cameraY = Float.MIN_VALUE;
		final org.anddev.andengine.e.c.d cameraEntry = svgScene.b("Camera");
		if (cameraEntry != null) {
			cameraY = cameraEntry.b().getWorldCenter().y * 32f;
		}
		updateCamera();
		final float levelHeight = boundsMaxY - boundsMinY;
		final float levelWidth = boundsMaxX - boundsMinX;
		final float cameraHeight = ((org.anddev.andengine.c.e) engine).o().j();
		final float cameraWidth = ((org.anddev.andengine.c.e) engine).o().i();
		final float viewHeight = ((org.anddev.andengine.c.e) engine).o().c() - 150.0F;
		final float viewWidth = ((org.anddev.andengine.c.e) engine).o().b();

		if (cameraWidth / viewHeight >= cameraHeight / viewWidth) {
			zoomFactor = cameraWidth / viewHeight;
		} else {
			zoomFactor = cameraHeight / viewWidth;
		}
		this.activity.worldCamera.b(Math.max(1.0f, zoomFactor));
	}

	/**
	 * Copies the level bounds from svgScene and gives them to both cameras, calling a(true) on
	 * each.
	 */
	private void updateCamera() {
		boundsMinX = svgScene.n();
		boundsMinY = svgScene.o();
		boundsMaxX = svgScene.l();
		boundsMaxY = svgScene.m();
		activity.camera.a(boundsMinX, boundsMaxX, boundsMinY, boundsMaxY);
		activity.camera.a(true);
		this.activity.worldCamera.a(boundsMinX, boundsMaxX, boundsMinY, boundsMaxY);
		this.activity.worldCamera.a(true);
	}

    /**
     * Ends a run once. Without a crash, it rounds finishTime half-up to two decimals (5234.567
     * becomes 5234.57), shows the time and works out the truffle share. With UseScoreLoop off, a
     * qualifying run opens a dialog through ShowDialogRunnable, and any other run shows the result
     * at once. With UseScoreLoop on, the run is submitted, the result is shown and a qualifying
     * time is stored under the session login. A crashed vehicle gets the game-over dialog, and a
     * run that has already ended gets nothing.
     */
    final void onLevelComplete() {
		if (!vehicleCrashed && !levelEnded) {
			finishTime = new BigDecimal(String.valueOf(finishTime)).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
			timeLabel.a("Time: " + formatTime(finishTime));
			playYapadooSound();
			collectedPercent = 0;
			if (truffleList.size() > 0) {
				// The division is in float, so 3 of 4 truffles gives 75.0 and not 0. With no
				// truffles the percentage stays 0, so there is never a division by zero.
				collectedPercent = (float) countCollectedTruffles() / truffleList.size() * 100.0F;
			}
			final boolean useScoreLoop = activity.getGamePreferences().getBoolean("UseScoreLoop", false);
			if (isScoreQualified() && !useScoreLoop) {
				activity.runOnUiThread(new ShowDialogRunnable(this));
			} else if (useScoreLoop) {
				submitScore();
				showFinishDialog();
				if (this.isScoreQualified()) {
					final int stars = computeStars();
					LevelDatabase.getInstance(activity).saveTime(this.activity.currentLevel,
					                                             Session.getCurrentSession().getUser().getLogin(),
					                                             finishTime, stars);
					loadHighScores();
					// RefreshRunnable runs only when the reloaded table holds this exact time and
					// star count in slot 0.
					if (finishTime == bestTimes[0] && stars == bestStars[0]) {
						activity.runOnUiThread(new RefreshRunnable(this));
					}
				}
			} else {
				showFinishDialog();
			}
			final float centerX = activity.camera.m();
			final float centerY = activity.camera.n();
			// The camera is limited to an 800 × 480 box around its current centre. A centre of
			// 1200, 300 gives x from 800 to 1600 and y from 60 to 540.
			activity.camera.a(centerX - 400f, centerX + 400f, centerY - 240f, centerY + 240f);
			levelEnded = true;
			touchEnabled = false;
			slingshot.setEnabled(false);
			playerController.setState(2);
			steerState = 2;
		} else if (vehicleCrashed) {
			showGameOverDialog();
		}
	}

	/**
	 * True when any slot has fewer stars, or has the same stars with a slower time or a time of 0.
	 * Example: with slot stars 3, 2, 2, 0, 0, a 2-star run at 5000 qualifies if slot 1 or 2 holds
	 * a time above 5000. A 1-star run qualifies against slot 3 at once.
	 */
	private boolean isScoreQualified() {
		int stars = computeStars();
		boolean result = false;
		for (int i = 0; i < bestTimes.length; i++) {
			if (stars > bestStars[i] || (bestTimes[i] > finishTime || bestTimes[i] == 0f) && stars == bestStars[i]) {
			    result = true;
			    break;
			}
		}
		return result;
	}

	/**
	 * The score value is finishTime, setLevel carries the stars and setMode the level index. The
	 * request goes to the UI thread through SubmitScoreRunnable, and ScoreRequestObserver is the
	 * controller's observer.
	 */
	private void submitScore() {
		Score score = new Score(Double.valueOf(finishTime), null);
		score.setLevel(computeStars());
		score.setMode(activity.getLevelList().getLevelIndex(activity.currentLevel));
		ScoreController controller = new ScoreController(new ScoreRequestObserver(this));
		activity.runOnUiThread(new SubmitScoreRunnable(this, controller, score));
	}

	// Three stars for the best thresholds, down to zero.
	private int computeStars() {
		// Example with a = 100, b = 3000, c = 50, d = 4000, e = 0 and f = 6000: a run of 60% in
		// 3500 misses the first pair on share and gets 2 stars, and 60% in 4500 gets 1.
		return collectedPercent >= levelConfig.a() && finishTime <= levelConfig.b() ? 3
				: collectedPercent >= levelConfig.c() && finishTime <= levelConfig.d() ? 2
				: collectedPercent >= levelConfig.e() && finishTime <= levelConfig.f() ? 1 : 0;
	}

	/**
	 * Also updates highSpeed as a side effect. Examples: speed 95 gives stateFast; speed 80 with
	 * boostActive gives stateFast; speed 80 without boost gives stateNormal; any speed after a
	 * crash gives stateCrashed.
	 */
	private int computeVehicleState() {
		int state = 0;
		if (speedometer != null && speedometer.getSpeed() > 90.0F) {
			highSpeed = true;
		} else {
			highSpeed = false;
		}
		// Precedence makes this highSpeed || (boostActive && !vehicleCrashed). A crashed run
		// always maps to stateCrashed.
		int activeState = highSpeed || boostActive && !vehicleCrashed ? stateFast : state;
		return vehicleCrashed ? stateCrashed : activeState;
	}

	/**
	 * Calls resetPosition on every body and a_(0) on every connector. It then refreshes every
	 * object list and the camera bounds and puts the controller in state 0.
	 */
	public void resetObjects() {
		Iterator bodyIterator = physicsWorld.c();
		while (bodyIterator.hasNext()) {
			((Body) bodyIterator.next()).resetPosition();
		}
		for (org.anddev.andengine.e.b.a.a_2 connector : (Iterable<org.anddev.andengine.e.b.a.a_2>) physicsWorld.b()) {
			connector.a_(0.0F);
		}
		updateFuelCans();
		updateTruffles();
		updateKeys();
		updateLockedDoors();
		updateCamera();
		updateMovingWalls();
		updatePistons();
		updateDroppingGrounds();
		updateDroppingStones();
		playerController.setState(0);
	}

	/**
	 * Nothing is undone when a contact ends. After a flip, processContacts rescans the touching
	 * contacts instead.
	 */
	@Override
	public void endContact(Contact contact) {
	}

	public void unloadLevel() {
		svgScene.q();
	}

	/**
	 * Moves the camera to cameraY when the level has a "Camera" entry. Maps the theme name to a
	 * table index, with any unknown name using 0 as "jungle" does. The background comes from the
	 * LevelTuning rows at that index, through createSprite when LevelTuning.flags is true and
	 * createAnimatedSprite otherwise. For levels that isLocked reports, it loads the taptap helper
	 * dialog and shows the helper sprites; otherwise it hides them and unloads any earlier helper
	 * image. levelConfig must be set, since g() is called unchecked.
	 */
	public void loadBackground() {
		org.anddev.andengine.opengl.c.a.a.c.a("");
		float backgroundY;
		if (this.cameraY != Float.MIN_VALUE) {
			engine.e().a(engine.e().m(), this.cameraY);
			backgroundY = this.cameraY;
		} else {
			backgroundY = engine.e().n();
		}
		String theme = levelConfig.g();
		GameActivity.levelTheme = theme;
		int themeIndex;
		if (theme.equals("jungle")) {
			themeIndex = 0;
		} else if (theme.equals("field")) {
			themeIndex = 1;
		} else if (theme.equals("mine")) {
			themeIndex = 2;
		} else if (theme.equals("sunset")) {
			themeIndex = 3;
		} else {
			themeIndex = 0;
		}
		if (LevelTuning.flags[themeIndex]) {
			parallaxBackground = activity.spriteCache.createSprite(engine.e(), theme, "gfx/" + theme, LevelTuning.tierOrder[themeIndex],
					LevelTuning.offsetsByLevel[themeIndex], LevelTuning.scaleTable[themeIndex], LevelTuning.scaleSpeedTable[themeIndex]);
		} else {
			parallaxBackground = activity.spriteCache.createAnimatedSprite(engine.e(), theme, "gfx/" + theme, LevelTuning.tierOrder[themeIndex],
					LevelTuning.offsetsByLevel[themeIndex], LevelTuning.offsetsByTier[themeIndex], LevelTuning.distancesByLevel[themeIndex],
					LevelTuning.scaleTable[themeIndex], LevelTuning.scaleSpeedTable[themeIndex], backgroundY);
		}
		parallaxBackground.a(LevelTuning.colorTable[themeIndex][0], LevelTuning.colorTable[themeIndex][1], LevelTuning.colorTable[themeIndex][2]);
		parallaxBackground.b(4.0F);
		parallaxBackground.c(4.0F);
		childScene.a(parallaxBackground);
		if (activity.getLevelList().isLocked(activity.currentLevel)) {
			org.anddev.andengine.opengl.c.a.a.a_2 helperTexture = new org.anddev.andengine.opengl.c.a.a.a_2(1024, 512);
			org.anddev.andengine.opengl.c.a.a.c.a("gfx/");
			org.anddev.andengine.opengl.c.e.c helperRegion = org.anddev.andengine.opengl.c.a.a.c.a(helperTexture, activity, "taptap.png", 0, 0);
			activity.ag().i().a(helperTexture);
			tutorialHelper = UiFactory.createDialog(helperRegion, "direction change helper", UiFactory.getAltTexture());
			tutorialHelper.setCompact(true);
			tutorialHelper.updateLayout(4.0F);
			tutorialHelper.setListener(new MenuCallback(this));
			setHelperVisible(true);
		} else {
			setHelperVisible(false);
			if (tutorialHelper != null) {
				GameResources.unloadSprite(tutorialHelper.getHeaderImage());
				tutorialHelper = null;
			}
		}
	}

	/**
	 * Gives a PhysicsEntity to every body that lacks one. User data equal to "Deadly" becomes an
	 * entity built with true, null becomes one built with false, and any other data is left alone.
	 * Any exception in the scan is dropped and building carries on.
	 */
	public void populateLevel() {
		try {
			Iterator bodyIterator = physicsWorld.c();
			while (bodyIterator.hasNext()) {
				Body body = (Body) bodyIterator.next();
				Object userData = body.getUserData();
				if (userData != null && userData.equals("Deadly")) {
					body.setUserData(new PhysicsEntity(emptyListener, true, body));
					continue;
				}
				if (userData == null) {
					body.setUserData(new PhysicsEntity(emptyListener, false, body));
				}
			}
		} catch (Exception ex) {
		}
		// Order matters here. createSlingshot inserts relative to svgScene, and createHud needs
		// slingshot.pivotBody and leftHandle. svgScene is reattached above playerController, and the weld
		// needs both vehicleBody and slingshot.
		createVehicle();
		createSlingshot();
		createHud();
		childScene.a(svgScene, childScene.c(playerController) + 1);
		attachWeldJoint(stageIndex);
		createLevelObjects();
		createBackgrounds();
		createForegrounds();
		moveBackgroundsToBack();
		createRoundObjects();
	}

	public void togglePause() {
		// Pausing from the start dialog remembers it in savedChildScene, so unpausing returns to
		// it instead of resuming play. A vehicle out of view, or vehicleCrashed, opens the
		// game-over dialog instead of pause.
		if (!levelEnded && (childScene.j() == null || childScene.j() == startDialog)) {
			savedChildScene = childScene.j();
			if (!vehicleCrashed && isVehicleInView()) {
				showPauseDialog();
			} else if (!isVehicleInView() || vehicleCrashed) {
				showGameOverDialog();
			}
		} else if (childScene.i() && childScene.j() == pauseDialog) {
			if (savedChildScene == startDialog) {
				activity.hideAd();
				childScene.a(savedChildScene);
				savedChildScene = null;
			} else {
				childScene.k();
				resumeGame();
			}
		}
	}

	/**
	 * Starts a loaded level. It centres engine.e() on the start point, binds the speedometer to
	 * slingshot.pivotBody, attaches cameraUpdater, swayCamera and fadeLayer, opens startDialog and
	 * blanks the time label. It then gives touchListener back to overlayScene, undoing the null
	 * passed by startLevel.
	 */
	public void showLevelStart() {
		childScene.h(false);
		engine.e().a(startX, startY);
		activity.camera.b(0.7F);
		speedometer.setBody(slingshot.pivotBody);
		engine.e().a(cameraUpdater);
		activity.worldCamera.a(swayCamera);
		startDialog.resetOverlay();
		childScene.a(startDialog, false, false, false);
		steerState = 2;
		activity.worldCamera.a(fadeLayer);
		timeLabel.a(" ");
		levelStarted = true;
		overlayScene.a(touchListener);
	}

	/**
	 * Works like showLevelStart for a restart. It also calls controlHud.b(), hides the ad, puts
	 * the controller in state 0, runs childScene.k(), shows overlayScene on controlHud and hands a
	 * RestartRunnable to activity.a. touchEnabled stays false until something sets it again.
	 */
	public void restartLevel() {
		touchEnabled = false;
		activity.controlHud.b();
		activity.hideAd();
		playerController.setState(0);
		setSceneLocked(false);
		childScene.k();
		timeLabel.a(" ");
		engine.e().a(cameraUpdater);
		activity.worldCamera.a(swayCamera);
		activity.camera.b(0.7F);
		steerState = 2;
		activity.controlHud.a(overlayScene, false, false, false);
		startDialog.resetOverlay();
		childScene.a(startDialog, false, false, false);
		activity.worldCamera.a(fadeLayer);
		speedometer.setBody(slingshot.pivotBody);
		activity.a(new RestartRunnable(this));
	}

	/**
	 * Does nothing before createHud has built the controller.
	 */
	public void stopPlayer() {
		if (playerController != null) {
			playerController.setState(0);
		}
	}

	/**
	 * Neither pre-solve nor post-solve is handled. All contact reactions come from beginContact
	 * and processContacts.
	 */
	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {
	}

	@Override
	public void preSolve(Contact contact, Manifold manifold) {
	}
}
