/*
 * Asks for the notification permission during onboarding. onCreate wires the switch and the
 * continue button to PermissionClickListener as cases 0 and 1. onRequestPermissionsResult then
 * sets the switch to the system's answer.
 */
package com.melrelor.finance.loan.emicalculator.Pages;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import app.ui.callbacks.PermissionClickListener;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.melrelor.finance.loan.emicalculator.R;

import prefs.PreferencesHelper;

/**
 * The end of first-open onboarding: the switch asks for the notification permission, continue
 * ends first open and opens the main screen.
 */
public class PermissionFirstOpenActivity extends AppCompatActivity {
    public SwitchCompat notificationSwitch;
    public FirebaseRemoteConfig remoteConfig;
    public PreferencesHelper preferencesHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_first_open);
        this.remoteConfig = FirebaseRemoteConfig.getInstance();
        this.preferencesHelper = new PreferencesHelper(this);
        this.notificationSwitch = findViewById(R.id.notification_switch);
        this.notificationSwitch.setOnClickListener(new PermissionClickListener(this, 0));
        findViewById(R.id.permission_continue).setOnClickListener(new PermissionClickListener(this, 1));
    }

    /** The switch shows the answer to the request that PermissionClickListener sent (code 1). */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes leave the switch alone. An interrupted request can return empty
        // results, and the length check then turns the switch off instead of reading past the
        // array.
        if (requestCode == 1) {
            this.notificationSwitch.setChecked(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }
}
