/*
 * A start screen that asks for storage or media read access and then opens MainActivity. A tap on
 * the start button continues at once when access is already held. Otherwise it requests the
 * permission set that matches the SDK level. After a grant, the next tap passes the check and
 * moves on. onActivityResult also forwards to MainActivity whenever any result comes back
 * RESULT_OK.
 */
package com.tk.statussaver.videosaver.sticker.activity;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static android.Manifest.permission.READ_MEDIA_VIDEO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.MobileAds;
import com.tk.statussaver.videosaver.sticker.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PermissionActivity extends AppCompatActivity {


    public PermissionActivity() {
        new AtomicBoolean(false);

    }

    public static final int requestCode = 0;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted here; only the result code decides whether to continue.
        if (resultCode == RESULT_OK) {

            Intent intent = new Intent(PermissionActivity.this, MainActivity.class);
            startActivity(intent);
            finish();

        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);


        // Starts ads SDK initialization early, with no completion listener.
        MobileAds.initialize(this);
        View button = findViewById(R.id.btnstartsplash);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checks only one permission: READ_MEDIA_IMAGES on API 33 and above,
                // READ_EXTERNAL_STORAGE below that.
                if (checkIfAlreadyhavePermission()) {
                    Intent intent = new Intent(PermissionActivity.this, MainActivity.class);
                    startActivity(intent);
                    // finish removes this screen from the back stack, so Back from MainActivity
                    // does not return here.
                    finish();

                } else {

                    requestForSpecificPermission();

                }


            }
        });

        // Looks up this app's own package info. NameNotFoundException is rethrown unchecked, so a
        // failed lookup aborts onCreate.
        try {
            this.getPackageManager().getPackageInfo(
                    this.getPackageName(), PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }


    }

    /**
     * This set is requested below API 33.
     */
    public String[] legacyPermissions = {WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE};
    /**
     * This set is requested on API 33 and above, where media access is granted per media type.
     */
    public String[] mediaPermissions = {READ_MEDIA_IMAGES, READ_MEDIA_VIDEO};

    void requestForSpecificPermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The system returns 101 as the request code along with the grant result.
            ActivityCompat.requestPermissions(this, mediaPermissions, 101);
        } else {
            ActivityCompat.requestPermissions(this, legacyPermissions, 101);
        }

    }

    private boolean checkIfAlreadyhavePermission() {
        int result = 0;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            result = ContextCompat.checkSelfPermission(this, READ_MEDIA_IMAGES);
        } else {
            result = ContextCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE);
        }

        // For example, on API 34 with images granted and video denied, this still returns true.
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

}
