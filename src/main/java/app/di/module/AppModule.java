/*
 * Supplies the objects the dependency graph hands out: an MmsGateway built around a given
 * MmsService, and CompositeDisposable instances for view models, activities and fragments.
 */
package app.di.module;

import android.content.Context;

import app.api.mms.MmsGateway;
import app.api.mms.MmsGatewayImpl;
import app.api.mms.MmsService;

import io.reactivex.disposables.CompositeDisposable;

/**
 * This is the Module class Dagger will use to build the dependency graph.
 */
public class AppModule {

    public Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    public MmsGateway getRemoteRepo(MmsService service) {
        return new MmsGatewayImpl(service);
    }

    /**
     * Each of the three disposable methods creates a fresh CompositeDisposable per call, so
     * consumers never share one container.
     */
    public CompositeDisposable getVMCompositeDisposable() {
        return new CompositeDisposable();
    }

    public CompositeDisposable getActivityCompositeDisposable() {
        return new CompositeDisposable();
    }

    public CompositeDisposable getFragmentCompositeDisposable() {
        return new CompositeDisposable();
    }

}
