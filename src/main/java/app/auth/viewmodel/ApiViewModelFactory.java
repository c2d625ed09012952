package app.auth.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import io.reactivex.disposables.CompositeDisposable;

import app.api.mms.MmsGateway;

/**
 * Both fields are public and start out null. They are filled by ApiViewModelMembersInjector, so
 * they must be set before create is called.
 */
public class ApiViewModelFactory implements ViewModelProvider.Factory {

  public CompositeDisposable compositeDisposable;
  public MmsGateway remoteRepository;

  @SuppressWarnings("unchecked")
  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    // This is true for ApiViewModel or any of its supertypes. Requesting ViewModel itself also returns an
    // ApiViewModel, and every other class throws.
    if (modelClass.isAssignableFrom(ApiViewModel.class)) {
      return (T) new ApiViewModel(remoteRepository, compositeDisposable);
    }
    throw new IllegalArgumentException("Wrong ViewModel class");
  }
}
