/*
 * Runs LoadTask objects through an AsyncTask: every task's load() runs in order on the background
 * thread, and then every task's finish() runs in the same order in onPostExecute on the UI thread.
 */
package com.cyrovik.farmbreakout.loading;

import android.os.AsyncTask;

public class LoadTaskRunner extends AsyncTask<LoadTask, Void, Boolean> {

    LoadTask[] tasks;

    @Override
    protected Boolean doInBackground(LoadTask... loads) {
        // The varargs array is kept so that onPostExecute, which only receives the Boolean result,
        // can reach the same tasks.
        tasks = loads;
        for(LoadTask load : loads){
            load.load();
        }
        return true;
    }

    @Override
    protected void onPostExecute(Boolean result){
        int tasksLen = tasks.length;
        for(int i = 0 ; i < tasksLen; i++){
            tasks[i].finish();
        }
    }
}
