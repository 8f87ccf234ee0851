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
		final org.anddev.andengine.e.b.a.d world = new org.anddev.andengine.e.b.a.d(new Vector2(0, 14), false);
		final c scene = new c(null, world, new org.anddev.andengine.opengl.c.e_2());
		final e[] done = new e[1];
		final e loader = new e(scene, new g() {
			@Override
			public void a(final e pLoader) {
				done[0] = pLoader;
			}
		});
		loader.a(new ByteArrayInputStream(LEVEL.getBytes("UTF-8")));

		assertSame(loader, done[0]);
		assertEquals("mine", scene.k().g());
		assertEquals(80, scene.k().i());
		// level bounds come from the path
		assertEquals(0f, scene.n(), 0f);
		assertEquals(1200f, scene.l(), 0f);
		assertEquals(600f, scene.m(), 0f);

		int bodies = 0;
		for (final Iterator it = world.c(); it.hasNext(); it.next()) {
			bodies++;
		}
		assertEquals(3, bodies);

		// physics only: a static chain of three edges, no shape
		final d walls = scene.b("Walls");
		assertNull(walls.a());
		assertEquals(BodyType.StaticBody, walls.b().getType());
		assertEquals(3, walls.b().getFixtureList().size());

		// a drawn static box, attached to the level scene
		final d finish = scene.b("Finish");
		assertTrue(finish.a() instanceof org.anddev.andengine.d.c.d);
		assertTrue(finish.a().y());
		assertEquals(900f, finish.a().A(), 0.01f);
		assertEquals(400f, finish.a().B(), 0.01f);
		assertEquals(950f / 32, finish.b().getPosition().x, 0.001f);
		assertEquals(500f / 32, finish.b().getPosition().y, 0.001f);
	}
}
