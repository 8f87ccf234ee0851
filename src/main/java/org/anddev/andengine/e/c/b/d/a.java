/*
 * Creates a Box2D body at a sprite's center, scaled to meters, with an edge fixture joining each
 * pair of consecutive points.
 */
package org.anddev.andengine.e.c.b.d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import org.anddev.andengine.e.b.a.c;
import org.anddev.andengine.e.b.a.d;

public final class a extends c {    
    public static final Body b(d source, org.anddev.andengine.d.e.a sprite, Vector2[] points, BodyType type, FixtureDef def) {
        // Defaults to 32 pixels per meter.
        return b(source, sprite, points, type, def, 32.0F);
    }

    // Builds a body whose fixtures are edges between consecutive points
    public static final Body b(d source, org.anddev.andengine.d.e.a sprite, Vector2[] points, BodyType type, FixtureDef def, float pixelsPerMeter) {        
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = type;
        
        float[] center = sprite.S();
        
        // The center is converted to meters: 64 px at 32 px/m gives 2.0.
        bodyDef.position.x = center[0] / pixelsPerMeter;
        bodyDef.position.y = center[1] / pixelsPerMeter;

        Body body = source.a(bodyDef);
        PolygonShape polygon = new PolygonShape();
                
		// n points give n - 1 edges; fewer than two points leave the body without fixtures.
		for(int i = 1; i < points.length; i ++) {
            polygon.setAsEdge(points[i - 1], points[i]);
            def.shape = polygon;
            body.createFixture(def);
        }
		
		// One PolygonShape is reused for every fixture because Box2D copies the shape when a
		// fixture is created, so it can be disposed once afterwards.
		polygon.dispose();
		
		return body;
    }    
}
