/*
 * Treats every click in the no-connection dialog the same, ignoring which button was pressed and
 * acting only on the strip passed in at construction.
 */
package com.cyrovik.farmbreakout;

import com.cyrovik.farmbreakout.result.ButtonStrip;
import com.cyrovik.farmbreakout.result.Clickable;
import com.cyrovik.farmbreakout.result.SceneListener;

class NoConnectionDialogListener implements SceneListener {
    final MenuScene owner;
    private final ButtonStrip strip;

    NoConnectionDialogListener(final MenuScene owner,
            final ButtonStrip strip) {
        this.owner = owner;
        this.strip = strip;
    }

    @Override
    public void onClick(final Clickable btn) {
        // dismiss this dialog.
        strip.l();
    }

}
