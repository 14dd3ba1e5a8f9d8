package com.google.android.gms.ads;

/** Stand-in for the ad network's error in showing an ad (no ad network can be reached here). */
public class AdError {
}
