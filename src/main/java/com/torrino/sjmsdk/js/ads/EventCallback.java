/*
 * Receives a named event with its value, both passed as strings.
 */
package com.torrino.sjmsdk.js.ads;

public interface EventCallback {

    void eventCallBack(String name, String value);
}
