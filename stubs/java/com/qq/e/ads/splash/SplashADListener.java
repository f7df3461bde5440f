/*
 * Plain stand-in for the GDT splash ad SDK (com.qq.e.ads.splash), an ad service that is not
 * rebuilt: the listener the app implements.
 */
package com.qq.e.ads.splash;

public interface SplashADListener {
    void onADDismissed();

    void onNoAD(int errorCode);

    void onADPresent();

    void onADClicked();
}
