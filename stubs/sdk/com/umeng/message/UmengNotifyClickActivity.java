/*
 * Stand-in for the Umeng push SDK's UmengNotifyClickActivity: here only the base of the app's own
 * screens, an AppCompatActivity whose tag a screen may override.
 */
package com.umeng.message;

import androidx.appcompat.app.AppCompatActivity;

public class UmengNotifyClickActivity extends AppCompatActivity {

    public String getTAG() {
        return getClass().getSimpleName();
    }
}
