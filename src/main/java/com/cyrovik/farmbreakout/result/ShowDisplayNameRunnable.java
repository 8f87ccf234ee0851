/*
 * Runnable posted by DisplayNameButton that builds UiFactory's default name dialog for the options
 * screen's activity and shows it.
 */
package com.cyrovik.farmbreakout.result;

class ShowDisplayNameRunnable implements Runnable {
    final DisplayNameButton owner;

    ShowDisplayNameRunnable(DisplayNameButton owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        UiFactory.createDefaultNameDialog(owner.owner.activity).show();
    }
}
