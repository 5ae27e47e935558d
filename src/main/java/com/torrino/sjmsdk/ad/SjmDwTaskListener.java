/*
 * Receives the task list as a JSON array, plus inherited error reports.
 */
package com.torrino.sjmsdk.ad;

import org.json.JSONArray;

public interface SjmDwTaskListener extends SjmAdListener {

    void onSjmGetTaskList(JSONArray tasks);
}
