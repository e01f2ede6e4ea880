package com.tk.statussaver.videosaver.sticker.language;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.b1_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bindings.ActivityLanguageBinding;

import com.tk.statussaver.videosaver.sticker.R;

import f.j_2;

import ha.f_2;

import j6.d2_2;
import j6.e0_2;
import j6.e2_2;
import j6.i_2;
import j6.n3_2;
import j6.n_2;
import j6.o;
import j6.u3_2;
import j6.x2_2;
import j6.y2_2;

import l7.c80;
import l7.d20;
import l7.jr;
import l7.oz;
import l7.t70;
import l7.yp;

import languages.LanguageAdCallback;
import languages.LanguageAdapter;
import languages.LanguageClickListener;
import languages.LanguageList;
import languages.LanguageModule;
import languages.LanguagePreferences;
import languages.LanguageRepository;
import languages.LanguageSelectionListener;

import util.NativeAdCallback;
import util.NativeAdHelper;

import java.util.Locale;
import java.util.Objects;

/**
 * Shows the languages in a two-column grid, saves the picked code and applies it as the locale for
 * this activity's resources.
 */
public final class LanguageActivity extends j_2 implements LanguageSelectionListener {
    public final y9.c_2 binding;

    /**
     * Inflation is deferred until the first getBinding call. The window that getLayoutInflater
     * needs does not exist yet while the constructor runs.
     */
    public LanguageActivity() {
        // Inflates the layout binding lazily on first access.
        final class BindingInitializer extends f_2 implements ga.a_2 {
            @Override
            public Object b() {
                LayoutInflater layoutInflater = LanguageActivity.this.getLayoutInflater();
                int i = ActivityLanguageBinding.layoutId;
                androidx.databinding.a_2 mapper = androidx.databinding.c_2.a;
                // The layout is inflated with no parent and without attaching, and onCreate then
                // sets its root as the content view.
                return (ActivityLanguageBinding) androidx.databinding.c_2.a(ViewDataBinding.d(null),
                        layoutInflater.inflate(R.layout.activity_language, null, false), R.layout.activity_language);
            }

            public BindingInitializer() {
                super(0);
            }
        }
        binding = i7.a_2.b(new BindingInitializer());
    }

    public final ActivityLanguageBinding getBinding() {
        Object value = binding.getValue();
        return (ActivityLanguageBinding) value;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This first getBinding call performs the inflation.
        setContentView(getBinding().u);
        NativeAdHelper nativeAdHelper = new NativeAdHelper();
        c6.e_2 adRequest = new c6.e_2(new c6.e_2.a_2());
        m6.a_2.a(LanguageActivity.this, getString(R.string.admob_interstial_splash), adRequest,
                new NativeAdCallback(nativeAdHelper));
        RecyclerView recyclerView = getBinding().languageList;
        LanguageList languageList = LanguageList.INSTANCE;
        // The activity is both the context and the selection listener, so a tapped row calls
        // onLanguageSelected.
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
        // A new native ad request is made on every resume, not only on the first display.
        String nativeAd = getResources().getString(R.string.admob_native_privacy);
        j6.l_2 adManagerService = n_2.f.b;
        oz adapterCreator = new oz();
        Objects.requireNonNull(adManagerService);
        e0_2 nativeAdLoader =
                (e0_2) new i_2(adManagerService, this, nativeAd, adapterCreator).d(this, false);

        // If registering a listener fails, the error is logged and loading still continues.
        try {
            nativeAdLoader.V0(new d20(b1_2.q));
        } catch (RemoteException e) {
            c80.h("Failed to add google native ad listener", e);
        }
        LanguageAdCallback nativeAdCallback = new LanguageAdCallback();
        try {
            nativeAdLoader.z3(new n3_2(nativeAdCallback));
        } catch (RemoteException e) {
            c80.h("Failed to set AdListener.", e);
        }

        c6.d_2 adLoader;
        try {
            adLoader = new c6.d_2(this, nativeAdLoader.b(), u3_2.a);
        } catch (RemoteException e) {
            c80.e("Failed to build AdLoader.", e);
            // When building the loader fails, a fallback is used so the load below still has a
            // target.
            y2_2 fallbackLoader = new y2_2();
            adLoader = new c6.d_2(this, new x2_2(fallbackLoader), u3_2.a);
        }
        d2_2 requestBuilder = new d2_2();
        requestBuilder.d.add("YOUR_TEST_DEVICE_ID");
        e2_2 adRequest = new e2_2(requestBuilder);

        yp.c(adLoader.b);
        // Both flags must be true for the request to go to a background executor. Otherwise it is
        // made directly on this thread.
        if (((Boolean) jr.c.e()).booleanValue() &&
                ((Boolean) o.d.c.a(yp.E7)).booleanValue()) {
            t70.b.execute(
                    new c6.s_2(adLoader, adRequest));
        } else {
            try {
                adLoader.c.v3(adLoader.a.a(adLoader.b, adRequest));
            } catch (RemoteException e) {
                c80.e("Failed to load ad.", e);
            }
        }
    }

    @Override
    public void onLanguageSelected(int position) {
        LanguageModule languageModule = LanguageModule.INSTANCE;
        LanguageList languageList = LanguageList.INSTANCE;
        // position must be a valid index into LanguageList.languages, or this throws.
        String languageCode = LanguageList.languages.get(position).code;
        b5.d_2.e(languageCode, "languageCode");

        Locale locale = new Locale(languageCode);
        LanguagePreferences preferences = (LanguagePreferences) ((LanguageRepository) ((y9.g_2) LanguageModule.repositoryLazy).getValue()).preferencesLazy.getValue();
        Objects.requireNonNull(preferences);

        SharedPreferences.Editor editor = preferences.sharedPreferences.edit();
        // The code is stored under "LOCALE"; apply() writes it in the background.
        editor.putString("LOCALE", languageCode);
        editor.apply();

        // setDefault affects the whole process. updateConfiguration changes only these resources,
        // and views already on screen keep their current text.
        Locale.setDefault(locale);

        // The configuration is copied so the live one is not changed before updateConfiguration.
        Configuration configuration = new Configuration(getResources().getConfiguration());
        configuration.setLocale(locale);

        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
    }
}
