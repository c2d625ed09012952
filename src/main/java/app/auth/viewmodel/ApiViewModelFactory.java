package app.auth.viewmodel;

import c.o.a0;
import c.o.z;

import app.api.mms.MmsGateway;

/**
 * Both fields are public and start out null. They are filled by ApiViewModelMembersInjector, so
 * they must be set before create is called.
 */
public class ApiViewModelFactory implements a0.b {

  public f.a.l.a compositeDisposable;
  public MmsGateway remoteRepository;

  @SuppressWarnings("unchecked")
  @Override
  public <T extends z> T create(Class<T> modelClass) {
    // This is true for ApiViewModel or any of its supertypes. Requesting z itself also returns an
    // ApiViewModel, and every other class throws.
    if (modelClass.isAssignableFrom(ApiViewModel.class)) {
      return (T) new ApiViewModel(remoteRepository, compositeDisposable);
    }
    throw new IllegalArgumentException("Wrong ViewModel class");
  }
}
