/*
 * Marker subtype of the content listener, used for express content feeds.
 */
package com.torrino.sjmsdk.ad;

public interface SjmExpressContentAdListener extends SjmContentAdListener {
}
