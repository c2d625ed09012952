/*
 * Exposes the application Context and creates a ViewInjector from a given module.
 */
package app.di;

import android.content.Context;

import app.di.module.ViewInjector;

public interface AppComponent {

    Context context();

    ViewInjector createUserComponent(app.di.module.AppModule module);

}
