/*
 * Runnable that tells the owning LeaderboardView's adapter that its data changed.
 */
package com.cyrovik.farmbreakout.result;

class ListRefresher implements Runnable {

    final LeaderboardView owner;

    ListRefresher(LeaderboardView owner) {
        this.owner = owner;
    }

    @Override
    public void run(){
        owner.adapter.notifyDataSetChanged();
    }
}
