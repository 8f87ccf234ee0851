/*
 * Lets subclasses override onStep and onEvent instead of the untyped a callbacks. Each a override
 * casts its argument to c_2 and forwards it, so a subclass only ever receives the cast value.
 */
package com.cyrovik.farmbreakout;

import org.anddev.andengine.d.a.c;

/**
 * Typed variant of {@link c} that forwards its callbacks to hooks
 * taking the modified entity.
 */
public class DelayModifier extends c {

	public DelayModifier(float pInterval) {
		super(pInterval);
	}

	/**
	 * Called on every step with the modified entity. Does nothing by default.
	 */
	protected void onStep(final float pSecondsElapsedSinceLastStep, final org.anddev.andengine.d.c_2 pTimerHandler) {

	}

	/**
	 * Forwards the untyped callback to onStep. The cast throws ClassCastException if the object is
	 * not a c_2.
	 */
	@Override
	protected void a(final float pSecondsElapsedSinceLastStep, Object pTimerHandler) {
		this.onStep(pSecondsElapsedSinceLastStep, (org.anddev.andengine.d.c_2)pTimerHandler);
	}

	/**
	 * Called once with the modified entity. Does nothing by default.
	 */
	protected void onEvent(final org.anddev.andengine.d.c_2 pTimerHandler) {

	}

	/**
	 * Same bridge for the one-off callback, with the same cast rule.
	 */
	@Override
	protected void a(Object pTimerHandler) {
		this.onEvent((org.anddev.andengine.d.c_2)pTimerHandler);
	}
}
