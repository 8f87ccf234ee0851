/*
 * Feeds small SVG levels through the level parsing code and checks the results. These cover the
 * level element's attributes, bounds taken from the walls path, and the bodies in the physics
 * world with their types, fixtures and positions. They also cover the shapes attached to the
 * scene, the points a path string yields, and that a shape recycled in one scene is not handed to
 * another. World and scene are built directly, with a null activity or world where a test needs
 * none.
 */
package org.anddev.andengine.e.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import java.io.ByteArrayInputStream;
import java.util.Iterator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SvgLevelLoaderTest {

	private static final String LEVEL = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
			+ "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"1200\" height=\"800\">"
			+ "<level theme=\"mine\" fuel=\"80\"/>"
			+ "<g transform=\"translate(0,0)\">"
			+ "<path id=\"Walls\" d=\"M 0,0 L 0,600 L 1200,600 L 1200,0\" andengine-physic=\"true\" andengine-friction=\"0.8\"/>"
			+ "<rect id=\"Finish\" x=\"900\" y=\"400\" width=\"100\" height=\"200\" andengine-physic=\"true\""
			+ " andengine-issensor=\"true\" andengine-drawprimitives=\"true\" style=\"fill:#ff0000;stroke:none\"/>"
			+ "<circle id=\"RoundPhysicsObject1\" cx=\"300\" cy=\"100\" r=\"20\" andengine-physic=\"true\" andengine-bodytype=\"2\""
			+ " andengine-density=\"1\" andengine-drawprimitives=\"true\" style=\"fill:#00ff00;stroke:none\"/>"
			+ "</g></svg>";

	@Test
	public void readsLevelIntoSceneWithBodiesAndLabelledShapes() throws Exception {
		// No world step is ever run here, so bodies keep exactly the poses the parse gives them.
		final org.anddev.andengine.e.b.a.d world = new org.anddev.andengine.e.b.a.d(new Vector2(0, 14), false);
		final c scene = new c(null, world, new org.anddev.andengine.opengl.c.e_2());
		// The callback writes into a one-element array because an anonymous class can only capture
		// a final reference. The assertSame then shows it was called during a(...) with the same
		// object.
		final e[] done = new e[1];
		final e loader = new e(scene, new g() {
			@Override
			public void a(final e pLoader) {
				done[0] = pLoader;
			}
		});
		loader.a(new ByteArrayInputStream(LEVEL.getBytes("UTF-8")));

		assertSame(loader, done[0]);
		// The theme and fuel attributes of the level element come back through scene.k().
		assertEquals("mine", scene.k().g());
		assertEquals(80, scene.k().i());
		// level bounds come from the path
		assertEquals(0f, scene.n(), 0f);
		// The path spans x 0 to 1200 and y 0 to 600, so the bottom is 600, the path's lowest
		// point, and not the svg's height of 800.
		assertEquals(1200f, scene.l(), 0f);
		assertEquals(600f, scene.m(), 0f);

		int bodies = 0;
		for (final Iterator it = world.c(); it.hasNext(); it.next()) {
			bodies++;
		}
		// One body for each element marked andengine-physic: Walls, Finish and the circle.
		assertEquals(3, bodies);

		// physics only: a static chain of three edges, no shape
		final d walls = scene.b("Walls");
		assertNull(walls.a());
		assertEquals(BodyType.StaticBody, walls.b().getType());
		// Four points, M and three L, give three edges with one fixture each; the path is not
		// closed, so there is no fourth edge back to the start.
		assertEquals(3, walls.b().getFixtureList().size());

		// a drawn static box, attached to the level scene
		final d finish = scene.b("Finish");
		assertTrue(finish.a() instanceof org.anddev.andengine.d.c.d);
		assertTrue(finish.a().y());
		// The shape keeps the rect's top-left corner, 900,400.
		assertEquals(900f, finish.a().A(), 0.01f);
		assertEquals(400f, finish.a().B(), 0.01f);
		// The body sits at the rect's centre divided by 32: x is 900 + 100/2 = 950, and y is 400 +
		// 200/2 = 500, giving about 29.69 and 15.625.
		assertEquals(950f / 32, finish.b().getPosition().x, 0.001f);
		assertEquals(500f / 32, finish.b().getPosition().y, 0.001f);
	}

	@Test
	public void parsesSmoothCurvesSpacedPairsAndAFinalHorizontal() {
		// S and T first after other commands, then after their own kind away from the origin; a
		// space after a comma; H last. With two segments a curve adds its midpoint and its end.
		final Vector2[] p = new i("M 0,0 S 20, 40 40,0 S 60,40 80,0 T 100,40 T 120,40 H 130", 2).getPointsArray();
		// Traced, the first S uses the current point 0,0 as its first control, so the cubic
		// midpoint is (0+0+60+40)/8 = 12.5 and (0+0+120+0)/8 = 15. The second S reflects 20,40
		// about 40,0 to 60,-40, giving 60,0. The first T uses 80,0 as its control, giving the
		// quadratic midpoint (80+160+100)/4 = 85 and 40/4 = 10. The second T reflects that control
		// about 100,40 to 120,80, giving 115,60. H keeps y at 40.
		final float[] expected = {0, 0, 12.5f, 15, 40, 0, 60, 0, 80, 0, 85, 10, 100, 40, 115, 60, 120, 40, 130, 40};
		assertEquals(expected.length / 2, p.length);
		for (int n = 0; n < p.length; n++) {
			assertEquals(expected[2 * n], p[n].x, 0.01f);
			assertEquals(expected[2 * n + 1], p[n].y, 0.01f);
		}
	}

	@Test
	public void loadsTransformListsUnstrokedFillsAndSpritesPooledInAnotherScene() throws Exception {
		final String level = "<svg xmlns=\"http://www.w3.org/2000/svg\"><g transform=\"translate(100,50), scale(1)\">"
				+ "<rect id=\"Crate\" x=\"0\" y=\"0\" width=\"32\" height=\"32\" andengine-hasshape=\"true\" andengine-spritesrc=\"gfx/key.png\" style=\"opacity:1\"/>"
				+ "<path id=\"Hill\" d=\"M 0,0 L 64,0 L 64,64 z\" andengine-drawprimitives=\"true\" andengine-spritefill=\"true\""
				+ " andengine-spritesrc=\"gfx/stone_ground.png\" style=\"fill:#808080\"/></g></svg>";
		final org.anddev.andengine.ui.activity.BaseGameActivity activity = Robolectric
				.buildActivity(com.cyrovik.farmbreakout.FarmBreakoutGameActivity.class).get();
		// The world is null; neither element asks for physics, only for shapes and sprites.
		final c first = new c(activity, null, new org.anddev.andengine.opengl.c.e_2());
		new e(first, null).a(new ByteArrayInputStream(level.getBytes("UTF-8")));
		// the crate recycled in the first scene must not be reused, still attached there, by the second
		first.a(first.b("Crate"));
		final c second = new c(activity, null, new org.anddev.andengine.opengl.c.e_2());
		new e(second, null).a(new ByteArrayInputStream(level.getBytes("UTF-8")));

		final org.anddev.andengine.d.e.c crate = second.b("Crate").a();
		assertSame(second, crate.z());
		// 100,50 is the rect's 0,0 moved by the group's translate; the scale(1) after the comma
		// leaves it unchanged.
		assertEquals(100f, crate.A(), 0.01f);
		assertEquals(50f, crate.B(), 0.01f);
		// The filled path gives a shape of class d.c.c, where the Finish rect in the first test
		// gives d.c.d.
		assertTrue(second.b("Hill").a() instanceof org.anddev.andengine.d.c.c);
	}
}
