package com.google.android.gms.ads;

/** Stand-in for the ad network's load error (no ad network can be reached here). */
public class LoadAdError {
}
