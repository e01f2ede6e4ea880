/*
 * Loads an Audience Network native banner ad for an activity. loadBannerAd builds the ad, attaches
 * a listener and starts the load, and all view work waits for onAdLoaded. That callback inflates
 * native_banner_ad_unit into the fecebook_adView layout and fills in the title, social context,
 * sponsored label and call-to-action. It then registers the views for clicks. The three fields
 * keep the current ad and its views between those steps, and errors, clicks, impressions and media
 * downloads are ignored.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.tk.statussaver.videosaver.sticker.R;

import java.util.ArrayList;

public class NativeBannerAdLoader {
    public NativeBannerAd bannerAd;
    public NativeAdLayout adLayout;
    public LinearLayout adContainer;

    /**
     * Each call replaces bannerAd with a new ad, so a late callback from an earlier ad fails the
     * identity check in onAdLoaded and is dropped.
     */
    public void loadBannerAd(Activity activity) {
        // Set the test device ID
        AdSettings.addTestDevice("TEST_DEVICE_HASH");

        bannerAd = new NativeBannerAd(activity, "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID");

        // Set a listener to track ad events
        bannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad nativeAd) {
                // Only the ad this loader currently holds is rendered; a cleared or replaced ad
                // returns here.
                if (bannerAd == null || bannerAd != nativeAd) {
                    return;
                }

                // Inflate ad layout and prepare ad container
                bannerAd.unregisterView(); // Unregister previous views if any
                adLayout = activity.findViewById(R.id.fecebook_adView);
                LayoutInflater inflater = LayoutInflater.from(activity);
                adContainer = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_unit, adLayout, false);
                adLayout.addView(adContainer);

                // Add ad_choices_container for AdOptionsView
                RelativeLayout adChoicesContainer = adContainer.findViewById(R.id.ad_choices_container);
                // AdOptionsView needs the ad and its NativeAdLayout; the container is emptied
                // first so a single options view sits at index 0.
                AdOptionsView adOptionsView = new AdOptionsView(activity, bannerAd, adLayout);
                adChoicesContainer.removeAllViews();
                adChoicesContainer.addView(adOptionsView, 0);

                // Populate ad content
                TextView adTitle = adContainer.findViewById(R.id.native_ad_title);
                TextView adSocialContext = adContainer.findViewById(R.id.native_ad_social_context);
                TextView sponsoredLabel = adContainer.findViewById(R.id.native_ad_sponsored_label);
                Button adCallToAction = adContainer.findViewById(R.id.native_ad_call_to_action);

                // Set call-to-action button text
                adCallToAction.setText(bannerAd.getAdCallToAction());
                // INVISIBLE rather than GONE keeps the button's space in the layout when the ad
                // has no call to action.
                adCallToAction.setVisibility(bannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

                // Set ad title and social context
                adTitle.setText(bannerAd.getAdvertiserName());
                adSocialContext.setText(bannerAd.getAdSocialContext());
                sponsoredLabel.setText(bannerAd.getSponsoredTranslation());

                // Register clickable views for ad interaction
                AdIconView adIconView = adContainer.findViewById(R.id.native_icon_view);
                ArrayList<View> clickableViews = new ArrayList<>();
                clickableViews.add(adTitle);
                clickableViews.add(adCallToAction);
                // Only the title and the button are clickable; the icon view is passed on its own
                // as the ad's icon.
                bannerAd.registerViewForInteraction(adContainer, adIconView, clickableViews);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });

        // Load the ad
        bannerAd.loadAd();
    }
}
