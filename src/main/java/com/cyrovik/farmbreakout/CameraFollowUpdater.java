package com.cyrovik.farmbreakout;

class CameraFollowUpdater extends org.anddev.andengine.d.a_2 {
	final LevelScene g;
	CameraFollowUpdater(LevelScene game) {
		g = game;
	}

	private float smoothX = 0;
	private float smoothY = 0;
	private float x;
	private float y;
	
	@Override
	protected void a(float interval) {
		x = g.vehicleSprite.A()+g.vehicleBody.getLinearVelocity().x*6;
		y = g.vehicleSprite.B()+50+g.vehicleBody.getLinearVelocity().y*2;

		// Halves the gap to the target each frame: from 0 toward a steady 100, smoothX goes 50,
		// 75, 87.5.
		smoothX = (smoothX+x)*0.5f;
		smoothY = (smoothY+y)*0.5f;
		b(smoothX, smoothY);
		super.a(interval);
		g.engine.e().t();
	}
}
