package com.tk.statussaver.videosaver.sticker.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;

import c6.d_2;
import c6.r_2;
import c6.s_2;

import com.tk.statussaver.videosaver.sticker.R;

import helpers.AdsInitListener;
import helpers.NativeAdEventListener;
import helpers.NativeAdHolder;
import helpers.NativeAdLoadedHandler;

import j6.d2_2;
import j6.e0_2;
import j6.e2_2;
import j6.i_2;
import j6.l3_2;
import j6.l_2;
import j6.n3_2;
import j6.n_2;
import j6.o;
import j6.o2_2;
import j6.u3_2;
import j6.x2_2;
import j6.y2_2;

import l7.c80;
import l7.d20;
import l7.jr;
import l7.ls;
import l7.oz;
import l7.t70;
import l7.yp;

/**
 * Four buttons each open MediaActivity with a "which" code. Before that, a native ad request is
 * built and started.
 */
public class GalleryActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);

        // One holder is shared by the init listener, the loaded handler and the event listener, so
        // all three work on the same content.
        NativeAdHolder mediaContent = new NativeAdHolder();

        AdsInitListener adLoadedListener = new AdsInitListener(mediaContent);
        o2_2.c().e(this, null, adLoadedListener);


        String googleadmobnative = getResources().getString(R.string.admob_native);

        l_2 adManager = n_2.f
                .b;

        oz mediaAdOptions = new oz();

        e0_2 adLoader = (e0_2) (new i_2(adManager,
                this, googleadmobnative, mediaAdOptions)).d(
                this, false);

        NativeAdLoadedHandler googleNativeListener =
                new NativeAdLoadedHandler(mediaContent, this, R.layout.native_big_btn_below);
        // Each setup call has its own try, so a RemoteException in one is only logged and the
        // later calls still run.
        try {
            adLoader.V0(new d20(googleNativeListener));
        } catch (RemoteException e) {
            c80.h("Failed to add google native ad listener", e);
        }

        r_2.a_2 policyBuilder = new r_2.a_2();
        policyBuilder.a = true;
        r_2 policy = new r_2(policyBuilder);

        try {
            adLoader.m1(new ls(4, false,
                    -1, false,
                    1, new l3_2(policy),
                    false, 0));
        } catch (RemoteException e) {
            c80.h("Failed to specify native ad options", e);
        }

        NativeAdEventListener listener = new NativeAdEventListener(mediaContent, this);
        try {
            adLoader.z3(new n3_2(listener));
        } catch (RemoteException e) {
            c80.h("Failed to set AdListener.", e);
        }

        d_2 adLoaderBuilder;
        try {
            // adLoader.b() runs only after the listener and options above are set on adLoader. If
            // it fails, the fallback still gives a non-null adLoaderBuilder, so the load step
            // below always has something to call.
            adLoaderBuilder = (new d_2(this, adLoader.b(),
                    u3_2.a));
        } catch (RemoteException e) {
            c80.e("Failed to build AdLoader.", e);
            y2_2 noop = new y2_2();
            adLoaderBuilder = (new d_2(this, new x2_2(noop), u3_2.a));
        }

        d2_2 requestBuilder = new d2_2();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        e2_2 request = new e2_2(requestBuilder);
        // This runs before the check below, which reads yp.E7.
        yp.c(adLoaderBuilder.b);
        // Load on the background executor when both flags allow it, otherwise load directly
        if ((Boolean) jr.c.e() && (Boolean) o.d.c.a(yp.E7)) {
            t70.b.execute(new s_2(adLoaderBuilder, request));
        } else {
            try {
                adLoaderBuilder.c.v3(adLoaderBuilder.a.a(adLoaderBuilder.b, request));
            } catch (RemoteException e) {
                c80.e("Failed to load ad.", e);
            }
        }


        // Codes sent are 2, 1, 3 and 4. They must match the cases in MediaActivity's switch, where
        // 1 maps to the video folder.
        findViewById(R.id.waImages).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GalleryActivity.this, MediaActivity.class);
                intent.putExtra("which", 2);
                startActivity(intent);
            }
        });

        findViewById(R.id.waVideos).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GalleryActivity.this, MediaActivity.class);
                intent.putExtra("which", 1);
                startActivity(intent);
            }
        });

        findViewById(R.id.waDocs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GalleryActivity.this, MediaActivity.class);
                intent.putExtra("which", 3);
                startActivity(intent);
            }
        });

        findViewById(R.id.waAudio).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GalleryActivity.this, MediaActivity.class);
                intent.putExtra("which", 4);
                startActivity(intent);
            }
        });


    }


}
