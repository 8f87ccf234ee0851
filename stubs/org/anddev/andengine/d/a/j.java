// Stand-in for the AndEngine engine's MoveModifier (obfuscated d.a.j): position from one point to another.
package org.anddev.andengine.d.a;

public class j extends c {
	private final float fromX, toX, fromY, toY;

	public j(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY) {
		this(pDuration, pFromX, pToX, pFromY, pToY, null);
	}

	public j(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY, final h pListener) {
		super(pDuration, pListener);
		this.fromX = pFromX;
		this.toX = pToX;
		this.fromY = pFromY;
		this.toY = pToY;
	}

	@Override
	protected void a(final float pSecondsElapsed, final Object pItem) {
		final float p = this.progress();
		((org.anddev.andengine.d.a_2) pItem).b(this.fromX + (this.toX - this.fromX) * p, this.fromY + (this.toY - this.fromY) * p);
	}
}
