/*
 * Contract for a splash ad. Callers attach interaction, download, splash and card listeners, and
 * show the ad by passing a container to showSplashView or, for the card, a container plus an
 * activity. win, loss and setPrice redeclare BiddableAd's bidding calls, and the view getters
 * return the rendered views.
 */
package org.sg.support;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

public interface SplashAd extends BiddableAd {
    int getInteractionType();

    MediationHub getMediationManager();

    Map<String, Object> getMediaExtraInfo();

    void hideSkipButton();

    @Override
    void loss(Double obj, String str, String str2);

    @Override
    void setAdInteractionListener(AdInteractionListener adInteractionListener);

    void setDownloadListener(DownloadListener downloadListener);

    @Override
    void setPrice(Double obj);

    void setSplashAdListener(SplashAdListener2 splashAdListener2);

    void setSplashCardListener(SplashCardListener splashCardListener);

    void showSplashCardView(ViewGroup viewGroup, Activity activity);

    void showSplashView(ViewGroup viewGroup);

    @Override
    void win(Double obj);

    View getSplashCardView();

    View getSplashView();
}
