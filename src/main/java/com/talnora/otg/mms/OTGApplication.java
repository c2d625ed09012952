package com.talnora.otg.mms;

import android.app.Application;
import android.content.Context;

import app.di.AppComponent;
import app.di.AppComponentImpl;
import app.di.AppModule;
import app.session.SessionStore;

/**
 * Builds the app component once, when the process starts.
 */
public class OTGApplication extends Application {

    public AppComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        component = AppComponentImpl.builder().applicationModule(new AppModule(this)).build();
    }

    public static AppComponent getApplicationComponent(Context context) {
        return ((OTGApplication) context.getApplicationContext()).component;
    }

    /**
     * SharedPreferences are cached by the platform, so a new SessionStore per call is cheap.
     */
    public static SessionStore getSessionManager(Context context) {
        return new SessionStore(context);
    }
}
