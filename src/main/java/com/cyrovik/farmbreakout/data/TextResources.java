/*
 * Keeps the engine and texture source passed to initialize in static fields shared by all callers;
 * each later call to initialize replaces both values.
 */
package com.cyrovik.farmbreakout.data;

import java.util.Stack;

import org.anddev.andengine.d.a_2;

/**
* Holds the engine and texture source set at initialization
* 
*/
public class TextResources {
	private static org.anddev.andengine.c.a_2 engine;
	private static a_2 textureSource;
	
	private static final Stack glyphStack = new Stack();
	
	public static void initialize(org.anddev.andengine.c.a_2 engine, a_2 textureSource){
		TextResources.engine = engine;
		TextResources.textureSource = textureSource;
	}
}
