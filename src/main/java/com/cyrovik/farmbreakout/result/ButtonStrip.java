package com.cyrovik.farmbreakout.result;

import com.cyrovik.farmbreakout.data.SizeUtils;

/**
 * A strip that shows a placard with a single button on it
 */
public class ButtonStrip extends ButtonScene {
    /**
     * Creates a new strip scene for button placards.
     */
    public ButtonStrip(org.anddev.andengine.c.a.b context, String name, String title,
            org.anddev.andengine.opengl.b.a font, org.anddev.andengine.opengl.c.e.c strip,
            org.anddev.andengine.opengl.c.e.c button) {
        super(context, title, font, strip, name, button);
    }

    @Override
    protected void createItems(org.anddev.andengine.opengl.c.e.c ... textures) {
        // Only the first texture is used; an empty argument list throws
        // ArrayIndexOutOfBoundsException.
        org.anddev.andengine.opengl.c.e.c texture = textures[0];
        // Height is fixed at 80; the width comes from the texture for that height.
        float buttonW = SizeUtils.widthForTexture(texture, 80);
        float buttonH = 80;

        MenuButton back = new MenuButton((background.g()-buttonW)*0.5f, background.B() + background.c()-buttonH*0.5f, buttonW, buttonH, texture);
        this.items.add(back);
        d(back);
        this.a((org.anddev.andengine.d.d.e) back);
    }

    @Override
    protected void layoutItems() {
        // keep the button centered at the bottom of the camera
        if (this.items.size() > 0) {
            final MenuButton button = ((MenuButton) this.items.get(0));
            float camX = background.A();
            // The 40 equals buttonH * 0.5 from createItems; change both together or the button
            // jumps after layout.
            button.b(camX+(background.g()-((MenuButton) items.get(0)).g())*0.5f,  background.B() + background.c()-40f );
        }
    }
}
