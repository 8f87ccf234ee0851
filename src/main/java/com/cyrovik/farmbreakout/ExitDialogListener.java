/*
 * Routes clicks from the menu's exit dialog: item 1 calls k() on the child scene and resets the
 * overlay, item 0 calls k() and requests exit.
 */
package com.cyrovik.farmbreakout;

import com.cyrovik.farmbreakout.result.Clickable;
import com.cyrovik.farmbreakout.result.SceneListener;

class ExitDialogListener implements SceneListener {
    final MenuScene owner;

    ExitDialogListener(final MenuScene owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final Clickable btn) {
        // The == identity check means only these exact item objects match, so any other button
        // falls through and nothing happens.
        if (btn == owner.exitDialog.getItems().get(1)) {
            owner.childScene.k();
            owner.exitDialog.resetOverlay();
        } else if (btn == owner.exitDialog.getItems().get(0)) {
            owner.childScene.k();
            owner.requestExit();
        }
    }

}
