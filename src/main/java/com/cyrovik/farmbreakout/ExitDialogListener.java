package com.cyrovik.farmbreakout;

import com.cyrovik.farmbreakout.result.Finishable;
import com.cyrovik.farmbreakout.result.SceneListener;

/**
 * Button 1 closes the dialog and stays in the menu. Button 0 closes it and calls requestExit,
 * which shows the credits first. Buttons are matched by identity.
 */
class ExitDialogListener implements SceneListener {
    final MainMenuScene2 owner;

    ExitDialogListener(final MainMenuScene2 owner) {
        this.owner = owner;
    }

    @Override
    public void onButtonClicked(final Finishable btn) {
        if (btn == owner.exitDialog.getButtons().get(1)) {
            owner.childScene.k();
            owner.exitDialog.e();
        } else if (btn == owner.exitDialog.getButtons().get(0)) {
            owner.childScene.k();
            owner.requestExit();
        }
    }

}
