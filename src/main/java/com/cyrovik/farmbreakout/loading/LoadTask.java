/*
 * Contract for one loading step: load() does the work, then finish() follows it.
 */
package com.cyrovik.farmbreakout.loading;

public interface LoadTask {

    void load();
    void finish();
}
