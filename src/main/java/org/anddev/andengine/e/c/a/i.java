/*
 * Builds a rectangle shape from an element's XML attributes and, when physics is enabled, a Box2D
 * body for it. c(attr) creates the shape: a plain rectangle from x, y, width and height when there
 * is no sprite source (or a_3 rules one out), otherwise a sprite through the superclass. a(shape,
 * attr) then makes the body, with its type taken from the "andengine-bodytype" attribute as an
 * index into BodyType.values(). The fill override takes the first three color components plus the
 * line weight, and the stroke override outlines the four local corners.
 */
package org.anddev.andengine.e.c.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import org.xml.sax.Attributes;

public class i extends c {
   public i(org.anddev.andengine.e.c.c scene) {
      super(scene);
   }

   @Override
   protected Body a(org.anddev.andengine.d.e.c shape, Attributes attr) {
      // Stays null unless a body is built, so callers get null both for a null shape and for
      // shapes without physics.
      Body body = null;
      if(shape == null) {
         return null;
      } else {
         if(super.b() && this.a_3.a != null) {
            // The attribute is an ordinal: the default 0 gives StaticBody, 2 gives DynamicBody,
            // and any value past the enum's end throws ArrayIndexOutOfBoundsException.
            BodyType type = BodyType.values()[org.anddev.andengine.g.j.a(attr, "andengine-bodytype", 0)];
            body = org.anddev.andengine.e.b.a.c.a(this.a_3.a, shape, type, super.a(attr));
            super.a(attr, body);
            super.a(attr, shape, body);
         } else if(super.e()) {
            // Shape-only path: attributes are applied without a body, and the method still returns
            // null.
            super.a(attr, shape);
         }

         return body;
      }
   }

   @Override
   protected void a(org.anddev.andengine.d.e.c shape, float[] fillColor, float lineWeight) {
      // Only indices 0 to 2 are read, so fillColor must hold at least three values.
      shape.a(fillColor[0], fillColor[1], fillColor[2], lineWeight);
   }

   @Override
   protected void a(org.anddev.andengine.d.e.c shape, float[] strokeColor, float lineWeight, float strokeWidth) {
      // Outline of the rectangle in local coordinates, drawn as a closed line
      Vector2[] line = new Vector2[]{new Vector2(0.0F, 0.0F), new Vector2(shape.g(), 0.0F), new Vector2(shape.g(), shape.c()), new Vector2(0.0F, shape.c())};
      org.anddev.andengine.e.c.b.e.a.a(line, shape, strokeColor, lineWeight, strokeWidth, true);
   }

   @Override
   public void a(Attributes attr, org.anddev.andengine.e.c.b.g.c parent) {
      super.a(attr, parent);
   }

   @Override
   protected org.anddev.andengine.d.e.c c(Attributes attr) {
      String spriteSrc = org.anddev.andengine.g.j.a(attr, "andengine-spritesrc", "");
      org.anddev.andengine.d.e.c shape = null;
      // An empty sprite source, a_3.c() being true or a null a_3.c all fall back to the plain
      // rectangle, and that is built only when b() or e() holds.
      if("".equals(spriteSrc) || this.a_3.c() || this.a_3.c == null) {
         if(super.b() || super.e()) {
            shape = new org.anddev.andengine.d.c.d(org.anddev.andengine.g.j.a(attr, "x", 0.0F), org.anddev.andengine.g.j.a(attr, "y", 0.0F), org.anddev.andengine.g.j.a(attr, "width", 0.0F), org.anddev.andengine.g.j.a(attr, "height", 0.0F));
         }
      } else {
         shape = super.a(attr, spriteSrc, org.anddev.andengine.g.j.a(attr, "x", 0.0F), org.anddev.andengine.g.j.a(attr, "y", 0.0F), org.anddev.andengine.g.j.a(attr, "width", 0.0F), org.anddev.andengine.g.j.a(attr, "height", 0.0F), 0.0F);
         // Set only on the sprite path.
         super.d(true);
      }

      // Runs even when shape is still null, for example when neither b() nor e() holds on the
      // rectangle path.
      g.a(shape);
      super.b(attr, shape);
      return shape;
   }
}
