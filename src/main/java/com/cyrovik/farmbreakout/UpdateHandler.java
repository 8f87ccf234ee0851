/*
 * Per-frame update for a LevelScene. While touch is enabled, it advances the level clock and time
 * label and maps button states to flame, slingshot and steering. It also registers gameOverTimer
 * when the vehicle leaves view and shows the game-over dialog after the vehicle stays still. On
 * every frame, it deactivates and removes all bodies queued in pendingList.
 */
package com.cyrovik.farmbreakout;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.anddev.andengine.c.b.c.b;

class UpdateHandler implements org.anddev.andengine.c.b.b_2 {
	
	final LevelScene owner;
	private float stillTime;
	private float sampleTimer;
	
	UpdateHandler(LevelScene level) {
		owner = level;
		stillTime = 0;
		sampleTimer = 0;
	}

	@Override
	public void a_(float dt) {
		// randomSfxTimer advances on every frame, even with touch disabled; TouchStateHandler uses
		// it as its double-tap clock.
		owner.randomSfxTimer += dt;
		int size;
		if (owner.touchEnabled) {

			// finishTime gains 100 per second, and the label scales it by 0.1 before formatting:
			// after 2.5 s, finishTime is 250 and 25 is formatted.
			owner.finishTime += 100 * dt;
			
			// refresh the time label every 0.1 s
			sampleTimer += dt;
			if (sampleTimer >= 0.1f) {
				owner.timeLabel.a("Time: "
						+ LevelScene.formatTimeShort(0.1f * owner.finishTime));
				// Resetting to 0 rather than subtracting 0.1 drops the overshoot, so label updates
				// come slightly less often than every 0.1 s.
				sampleTimer = 0;
			}
			if (!LevelScene.vehicleCrashed) {
				if (owner.leftButton.getEnabled()) {
					owner.playerController.setActive(true);
					owner.startFlameSound();
				} else {
					owner.stopFlameSound();
					owner.playerController.setActive(false);
				}
				if (owner.rightButton.getEnabled()) {
					owner.slingshot.setEnabled(true);
				} else {
					owner.slingshot.setEnabled(false);
				}
				if (owner.brakeButton.getEnabled()) {
					owner.steerState = 1;
				} else if (owner.boostButton.getEnabled()) {
					owner.steerState = 0;
				} else {
					owner.steerState = 2;
				}
			} else {
				owner.stopFlameSound();
				owner.playerController.setActive(false);
				owner.steerState = 2;
				owner.slingshot.setEnabled(false);
			}
			
			owner.applySteering();
			
			// gameOverPending keeps this from repeating every frame; the timer is created once and
			// reset with g_() afterwards.
			if (!owner.gameOverPending) {
				if (!owner.isVehicleInView()) {
					if (owner.gameOverTimer == null) {
						owner.gameOverTimer = new b(1f,false,owner);
						owner.childScene.a(owner.gameOverTimer);
					} else {
						owner.gameOverTimer.g_();
					}
					owner.gameOverPending = true;
				}
			}
			
			// measure how long the vehicle has been standing still
			if ((owner.outOfFuel && !owner.rightButton.getEnabled()) || LevelScene.vehicleCrashed) {
				// stillTime counts seconds with both velocity components under 0.5; any faster
				// frame resets it to 0.
				if (!owner.childScene.i()) {
					Vector2 velocity = org.anddev.andengine.e.b.a.a.a_2.a(owner.vehicleBody.getLinearVelocity());
					if (Math.abs(velocity.x) < 0.5 && Math.abs(velocity.y) < 0.5)
						stillTime += dt;
					else
						stillTime = 0;
					org.anddev.andengine.e.b.a.a.a_2.b(velocity);
				} else {
					stillTime = 0;
				}
			} else {
				stillTime = 0;
			}
			
			// If the vehicle is only out of fuel, with the right button up and no crash, the
			// dialog needs more than 5 s of stillness and an unended level. In any other case that
			// reaches this point, a crash, more than 2 s is enough.
			if (stillTime > 2f && !owner.childScene.i()) {
				if ((owner.outOfFuel && !owner.rightButton.getEnabled()) && !LevelScene.vehicleCrashed) {
					if (stillTime>5f)
						if (!owner.levelEnded) {
							owner.showGameOverDialog();
							stillTime = 0;
						}
				} else {
					owner.showGameOverDialog();
					stillTime = 0;
				}
			}
			
			if (owner.physicsPaused)
				owner.registerPhysicsWorld();
		}

		// The size is read once and index 0 is removed on each pass, so exactly that many queued
		// bodies are deactivated as the list shrinks.
		size = owner.pendingList.size();
		if (size>0) {
			// deactivate queued bodies
			for (int i = 0; i < size; i++) {
				((Body) owner.pendingList.get(0)).setActive(false);
				owner.pendingList.remove(0);
			}
		}
	}

	@Override
	public void g_() {
		
	}
}
