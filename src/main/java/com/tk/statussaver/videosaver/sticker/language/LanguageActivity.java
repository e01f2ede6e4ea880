/*
 * Lets the user pick the app language from a two-column grid filled from LanguageList.languages.
 * The data-binding layout is built lazily by a Lazy created in the constructor and first read in
 * onCreate. A selection arrives through onLanguageSelected, which stores the language code in
 * shared preferences under "LOCALE" and applies it to the default locale and to this activity's
 * resources. The done button is handled by LanguageClickListener. An interstitial load starts in
 * onCreate, and a native ad load starts on every resume.
 */
package com.tk.statussaver.videosaver.sticker.language;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.DataBinderMapper;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.tk.statussaver.videosaver.sticker.DataBinderMapperImpl;
import com.tk.statussaver.videosaver.sticker.R;

import databinding.ActivityLanguageBinding;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import languages.LanguageAdCallback;
import languages.LanguageAdapter;
import languages.LanguageClickListener;
import languages.LanguageList;
import languages.LanguageModule;
import languages.LanguagePreferences;
import languages.LanguageRepository;
import languages.LanguageSelectionListener;

import ads.NativeAdHelper;

import util.NativeAdCallback;

import java.util.Locale;
import java.util.Objects;

public final class LanguageActivity extends AppCompatActivity implements LanguageSelectionListener {
    /**
     * Inflation is deferred until first getValue, because getLayoutInflater needs the activity's
     * window, which does not exist yet while the constructor runs.
     */
    public final Lazy binding;

    public LanguageActivity() {
        // Inflates the layout binding lazily on first access.
        final class BindingInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                LayoutInflater layoutInflater = LanguageActivity.this.getLayoutInflater();
                int i = ActivityLanguageBinding.layoutId;
                DataBinderMapper mapper = new DataBinderMapperImpl();
                // The layout is inflated with no parent and is not attached; onCreate attaches the
                // root later through setContentView.
                return (ActivityLanguageBinding) mapper.getDataBinder(null,
                        layoutInflater.inflate(R.layout.activity_language, null, false), R.layout.activity_language);
            }

            public BindingInitializer() {
                super(0);
            }
        }
        binding = LazyKt.lazy(new BindingInitializer());
    }

    /**
     * Lazy caches the first result, so every call returns the same binding and therefore the same
     * view tree.
     */
    public final ActivityLanguageBinding getBinding() {
        Object value = binding.getValue();
        return (ActivityLanguageBinding) value;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        NativeAdHelper nativeAdHelper = new NativeAdHelper();
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(LanguageActivity.this, getString(R.string.admob_interstial_splash), adRequest,
                new NativeAdCallback(nativeAdHelper));
        RecyclerView recyclerView = getBinding().languageList;
        // The adapter and onLanguageSelected both index LanguageList.languages, so adapter
        // positions must match the order of that list.
        LanguageList languageList = LanguageList.INSTANCE;
        recyclerView.setAdapter(
                new LanguageAdapter(
                        this, LanguageList.languages,
                        this
                )
        );
        RecyclerView recyclerView2 = getBinding().languageList;
        recyclerView2.setLayoutManager(
                new GridLayoutManager(this, 2)
        );
        getBinding().doneButton.setOnClickListener(new LanguageClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        String nativeAd = getResources().getString(R.string.admob_native_privacy);
        LanguageAdCallback nativeAdCallback = new LanguageAdCallback();
        // The forNativeAd handler is empty, so a loaded ad is dropped and only LanguageAdCallback
        // sees load events; a fresh request is made on each resume.
        new AdLoader.Builder(this, nativeAd)
                .forNativeAd(ad -> { })
                .withAdListener(nativeAdCallback)
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onLanguageSelected(int position) {
        LanguageModule languageModule = LanguageModule.INSTANCE;
        LanguageList languageList = LanguageList.INSTANCE;
        // The position indexes the same static list the adapter shows; a position outside it
        // throws IndexOutOfBoundsException.
        String languageCode = LanguageList.languages.get(position).code;
        // This throws a NullPointerException if the list entry has a null code, before anything is
        // saved.
        Intrinsics.checkNotNullParameter(languageCode, "languageCode");

        Locale locale = new Locale(languageCode);
        // The repository and its preferences are both created lazily through LanguageModule;
        // requireNonNull stops here if the preferences object is null.
        LanguagePreferences preferences = LanguageModule.repositoryLazy.getValue().preferencesLazy.getValue();
        Objects.requireNonNull(preferences);

        SharedPreferences.Editor editor = preferences.sharedPreferences.edit();
        editor.putString("LOCALE", languageCode);
        // apply writes the preference in the background and reports no result, so the locale
        // changes below do not wait for it.
        editor.apply();

        Locale.setDefault(locale);

        Configuration configuration = new Configuration(getResources().getConfiguration());
        configuration.setLocale(locale);

        // Only this activity's Resources get the new locale; strings read through them from now on
        // use it.
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
    }
}
