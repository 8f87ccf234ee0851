/*
 * Level settings read from the attributes of a level element; h builds a new b_2 for each such
 * element. a(Attributes) fills every field, passing -1.0f as the third argument for the six time
 * and percentage keys, "Right" for direction, "field" for theme and 100 for fuel, then hands
 * itself to the scene; the getters only return stored fields.
 */
package org.anddev.andengine.e.c;

import org.anddev.andengine.g.j;
import org.xml.sax.Attributes;

public class b_2 {
	private float emeritusPercentage;
	private float emeritusTime;
	private float jackPercentage;
	private float jackTime;
	private float nightshiftPercentage;
	private float nightshiftTime;
	private String theme;
	private String direction;
	protected final c a;
	private int fuel;

	public b_2(final c scene) {
		this.a = scene;
	}

	public float a() {
		return this.emeritusPercentage;
	}

	public void a(final Attributes attributes) {
		this.nightshiftTime = j.a(attributes, "nightshift-time", -1.0f);
		this.nightshiftPercentage = j.a(attributes, "nightshift-percentage", -1.0f);
		this.jackTime = j.a(attributes, "jack-time", -1.0f);
		this.jackPercentage = j.a(attributes, "jack-percentage", -1.0f);
		this.emeritusTime = j.a(attributes, "emeritus-time", -1.0f);
		this.emeritusPercentage = j.a(attributes, "emeritus-percentage", -1.0f);
		this.direction = j.a(attributes, "direction", "Right");
		this.theme = j.a(attributes, "theme", "field");
		this.fuel = j.a(attributes, "fuel", 100);

		// Registration comes last, so the scene, which stores this object as its level settings,
		// never holds a half-filled one.
		this.a.a(this);
	}

	public float b() {
		return this.emeritusTime;
	}

	public float c() {
		return this.jackPercentage;
	}

	public float d() {
		return this.jackTime;
	}

	public float e() {
		return this.nightshiftPercentage;
	}

	public float f() {
		return this.nightshiftTime;
	}

	public String g() {
		return this.theme;
	}

	public String h() {
		return this.direction;
	}

	public int i() {
		return this.fuel;
	}
}
