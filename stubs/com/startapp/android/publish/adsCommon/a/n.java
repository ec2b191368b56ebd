// Stand-in for the ad SDK's display type (not rebuilt here): WebMapLayer only stores and returns it.
package com.startapp.android.publish.adsCommon.a;

public class n {
}
