/*
 * Declares a single no-argument callback method, adClosed, for implementers.
 */
package com.example.ninesol.election2018.ads;

public interface InterstitialAdListener {
    public void adClosed();
}
