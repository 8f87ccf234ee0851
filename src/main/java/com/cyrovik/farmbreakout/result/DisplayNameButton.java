/*
 * Text button on the options screen that, on a touch event where both evt.g() and x() are true,
 * posts ShowDisplayNameRunnable to the activity's UI thread.
 */
package com.cyrovik.farmbreakout.result;

class DisplayNameButton extends org.anddev.andengine.d.g.b {

    final OptionsScreen owner;

    DisplayNameButton(OptionsScreen owner, float atX, float atY,
                      org.anddev.andengine.opengl.b.a font, String str) {
        super(atX, atY, font, str);
        this.owner = owner;
    }

    @Override
    public boolean a(org.anddev.andengine.f.a.a_2 evt, float localX, float localY) {
        // Display the ScoreLoop "Display Name" dialog

        if (evt.g() && x()) {
            owner.activity.runOnUiThread(new ShowDisplayNameRunnable(this));
            return true;
        }

        // Other events return false, leaving them unconsumed.
        return false;
    }
}
