/*
 * Marker listener for content feeds; only errors are reported to it.
 */
package com.torrino.sjmsdk.ad;

public interface SjmContentAdListener extends SjmAdListener {
}
