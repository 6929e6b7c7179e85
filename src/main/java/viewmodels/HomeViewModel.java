/*
 * Holds one LiveData that every active observer receives each posted Swap from; the value survives
 * configuration changes along with the ViewModel.
 */
package viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.draterel.maker.icon.creator.template.design.models.Swap;

/**
 * Carries the tab switches of the template browser to its pages.
 */
public class HomeViewModel extends ViewModel {
    public final MutableLiveData<Swap> categories = new MutableLiveData<>();
}
