/*
 * Marker listener for novel content; only errors reach it.
 */
package com.torrino.sjmsdk.ad;

public interface SjmNovelContentAdListener extends SjmAdListener {
}
