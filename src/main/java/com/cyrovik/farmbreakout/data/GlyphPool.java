/*
 * Builds and reuses d glyphs for the characters 0 to 9, '-', 'F' and 'Z'. createGlyph always
 * builds a new glyph from the letter's region, while getGlyph goes through obtainGlyph, which
 * first reuses a glyph that recycle pushed onto the shared stack and whose Z() equals the letter.
 * Any other character, lower-case 'f' and 'z' included, yields null.
 */
package com.cyrovik.farmbreakout.data;

import java.util.Stack;

import org.anddev.andengine.d.c_2;
import org.anddev.andengine.d.f.d;
import org.anddev.andengine.e.d.a.a.a.a.h;
import org.anddev.andengine.opengl.c.e.c;

/**
* Facility to create and pool glyph objects from a source texture atlas
*
*/
public class GlyphPool {
	private Stack recycled = new Stack(); 
	
	private org.anddev.andengine.d.c_2 target;
	private h textureRegions;

	public GlyphPool(h regions, org.anddev.andengine.d.c_2 target){
		textureRegions = regions;
		this.target = target;
	}
	
	public d createGlyph(char letter){
		int symbol = -1;
		
			     // '0' to '9' map to indices 2 to 11, '-' to 1, 'F' to 0 and 'Z' to 12; getGlyph
			     // repeats this table, so both must change together.
			     if(letter == '0'){ symbol = 2; } 
			else if(letter == '1'){ symbol = 3; }
			else if(letter == '2'){ symbol = 4; }
			else if(letter == '3'){ symbol = 5; }
			else if(letter == '4'){ symbol = 6; }
			else if(letter == '5'){ symbol = 7; }
			else if(letter == '6'){ symbol = 8; }
			else if(letter == '7'){ symbol = 9; }
			else if(letter == '8'){ symbol = 10; }
			else if(letter == '9'){ symbol = 11; }
			else if(letter == '-'){ symbol = 1; }
			else if(letter == 'F'){ symbol = 0; }
			else if(letter == 'Z'){ symbol = 12; }
		
		d glyph = null;
		if(symbol != -1){
			glyph = new d(0, 0, textureRegions.a(symbol));
			glyph.a((Character)letter);
		}

		return glyph;
	}
	
	public void setTarget(org.anddev.andengine.d.c_2 target){
		this.target = target;
	}
	
	/**
	 * obtainGlyph undoes these f and h calls when it takes the glyph back off the stack.
	 */
	public synchronized void recycle(d glyph){
		glyph.f(false);
		glyph.h(true);
		recycled.push(glyph);
	}
	
	private d obtainGlyph(char letter, float x, float y, c target){
		d glyph = null;
		boolean foundRecyclable = false;
		
		if(recycled.size() > 0){
			for(int i = 0; i < recycled.size(); i++){
				glyph = (d) recycled.get(i);
				
				// The letter is boxed to Character for equals, and the first match in stack order
				// wins.
				if(glyph.Z().equals(letter)){
					foundRecyclable = true;
					break;
				}
			}
			
			if(foundRecyclable){
				recycled.remove(glyph);
				glyph.b(x, y);
				glyph.f(true);
				glyph.h(false);
			}else{
				// No match: glyph still points at the last stack entry, so it is replaced by a new
				// one built from the region passed in, then given to the field target's d method;
				// createGlyph never makes that call.
				glyph = new d(x, y, target);
				glyph.a((Character)letter);
				this.target.d(glyph);
			}
		}else{
			glyph = new d(x, y, target);
			glyph.a((Character)letter);
			this.target.d(glyph);
		}
		
		return glyph;
	}
	
	public d[] createGlyphs(String str){
		// Unsupported characters leave null slots, and an empty string gives an empty array.
		d[] glyphs = new d[str.length()];
		for(int i = 0; i < str.length(); i++){
			glyphs[i] = createGlyph(str.charAt(i));
		}
		
		return glyphs;
	}
	
	public d getGlyph(char letter){
		int symbol = -1;
		
		     if(letter == '0'){ symbol = 2; }
		else if(letter == '1'){ symbol = 3; }
		else if(letter == '2'){ symbol = 4; }
		else if(letter == '3'){ symbol = 5; }
		else if(letter == '4'){ symbol = 6; }
		else if(letter == '5'){ symbol = 7; }
		else if(letter == '6'){ symbol = 8; }
		else if(letter == '7'){ symbol = 9; }
		else if(letter == '8'){ symbol = 10; }
		else if(letter == '9'){ symbol = 11; }
		else if(letter == '-'){ symbol = 1; }
		else if(letter == 'F'){ symbol = 0; }
		else if(letter == 'Z'){ symbol = 12; }
		
		d glyph = null;
		if(symbol != -1){
			glyph = obtainGlyph(letter, 0f, 0f, textureRegions.a(symbol));
		}
		
		return glyph;
	}
	
	public d[] getGlyphs(String str){
		d[] glyphs = new d[str.length()];
		for(int i = 0; i < str.length(); i++){
			glyphs[i] = getGlyph(str.charAt(i));
		}
		
		return glyphs;
	}
}
