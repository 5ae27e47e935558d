/*
 * Marker listener for news pages; only errors reach it.
 */
package com.torrino.sjmsdk.ad;

public interface SjmNewsListener extends SjmAdListener {
}
