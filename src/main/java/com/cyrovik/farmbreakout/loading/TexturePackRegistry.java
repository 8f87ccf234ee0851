/*
 * Registers named groups of textures. Each texture is stored under the pack name joined with its
 * index and is also passed to textureManager.a. A pack counts as present when its index-0 key
 * exists.
 */
package com.cyrovik.farmbreakout.loading;

import java.util.HashMap;

import org.anddev.andengine.opengl.c.a_2;
import org.anddev.andengine.opengl.c.e_2;

public class TexturePackRegistry {

    private final e_2 textureManager;
    //Key is the name of the pack followed by the texture index, value is the texture
    private HashMap packs;

    public TexturePackRegistry(final e_2 textureManager){
        this.textureManager = textureManager;
        packs = new HashMap();
    }

    /**
     * For a pack "farm" with two textures, the keys are "farm0" and "farm1". An empty textures
     * array stores nothing, so hasPack stays false and the name can be reused.
     */
    public void addPack(String name, a_2... textures){
        // Only the index-0 key is checked. A second pack with the same name therefore throws
        // before anything is stored or registered.
        if(packs.containsKey(name + 0) == true){
            throw new IllegalArgumentException("Texture Pack name already in use!");
        } else {
            int len = textures.length;
            for(int i = 0 ; i < len; i++){
                packs.put(name + i, textures[i]);
                textureManager.a(textures[i]);
            }
        }
    }

    public boolean hasPack(String name){
        return packs.containsKey(name + 0);
    }
}
