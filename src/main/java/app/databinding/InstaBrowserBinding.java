/*
 * Binds the in-app browser layout to an InstaBrowserViewModel. The view model's URL and web
 * clients configure the WebView, and its isLoading LiveData drives the swipe-refresh spinner in
 * both directions. dirtyFlags records what changed: bit 1 for isLoading, bit 2 for a new view
 * model and bit 4 for invalidateAll. executeBindings takes and clears the flags under the lock,
 * then updates only the views those bits affect. refreshCallback writes a user's pull-to-refresh
 * back into isLoading, and the resulting change sets bit 1 so the next pass reloads the page.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.SwipeRefreshBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;
import uk.fenrator.saver.R;
import uk.fenrator.saver.ui.viewModels.InstaBrowserViewModel;

public class InstaBrowserBinding extends InstaBrowserBindingBase {
    // Writes the swipe-refresh state back into the view model
    public InverseBindingListener refreshCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the spinner state changes from the view side. If there is no view model or
            // isLoading is null, the new state is dropped.
            boolean isRefreshing = SwipeRefreshBindingAdapter.isRefreshing(InstaBrowserBinding.this.swipeRefresh);
            InstaBrowserViewModel viewModel = InstaBrowserBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> isLoading = viewModel.isLoading;
                if (isLoading != null) {
                    isLoading.setValue(Boolean.valueOf(isRefreshing));
                }
            }
        }
    };
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1;

    // View ids mapped to their slot in the bindings array
    static {
        // Only the toolbar is found by id, into slot 3. Slots 0 to 2 come from the layout's
        // binding tags, which the constructor clears afterwards.
        viewIdMap.put(R.id.toolbar, 3);
    }

    @Override
    public void executeBindings() {
        InstaBrowserViewModel.ConsoleChromeClient consoleChromeClient;
        InstaBrowserViewModel.PageLoadClient pageLoadClient;
        String url;
        long pendingFlags;
        LiveData liveData;
        synchronized (this) {
            pendingFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        InstaBrowserViewModel viewModel = this.viewModel;
        boolean refreshing = false;
        // Mask 7 matches any pending bit. The URL and clients are read only for bits 2 or 4. For
        // example, an isLoading-only pass has flags 1, so 1 & 6 = 0 and they stay null.
        if ((pendingFlags & 7) != 0) {
            if ((pendingFlags & 6) == 0 || viewModel == null) {
                consoleChromeClient = null;
                pageLoadClient = null;
                url = null;
            } else {
                url = viewModel.currentUrl;
                consoleChromeClient = viewModel.chromeClient;
                pageLoadClient = viewModel.pageLoadClient;
            }
            if (viewModel != null) {
                liveData = viewModel.isLoading;
            } else {
                liveData = null;
            }
            // Re-registers local field 0 on the current isLoading so that a swapped view model is
            // observed. Passing null removes the registration.
            updateLiveDataRegistration(0, liveData);
            // safeUnbox turns a missing value into false, so a null view model or unset isLoading
            // shows no spinner.
            refreshing = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
        } else {
            consoleChromeClient = null;
            pageLoadClient = null;
            url = null;
        }
        if ((pendingFlags & 7) != 0) {
            SwipeRefreshBindingAdapter.setRefreshing(this.swipeRefresh, refreshing);
            // A true isLoading reloads the page, so setting isLoading to true from either side,
            // including the swipe gesture, triggers a reload.
            if (refreshing) {
                this.webView.reload();
            }
        }
        // The refresh listener is installed only on bit 4, such as the constructor's
        // invalidateAll, not on every view-model change.
        if ((4 & pendingFlags) != 0) {
            SwipeRefreshBindingAdapter.setListeners(this.swipeRefresh, null, this.refreshCallback);
        }
        // WebView setup and loadUrl run for a new view model or a full invalidation. With a null
        // view model they receive null clients and a null URL.
        if ((pendingFlags & 6) != 0) {
            this.webView.setWebChromeClient(consoleChromeClient);
            WebSettings settings = this.webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setDomStorageEnabled(true);
            settings.setSupportZoom(true);
            settings.setPluginState(WebSettings.PluginState.ON);
            settings.setAppCacheEnabled(true);
            settings.setCacheMode(1);
            this.webView.loadUrl(url);
            this.webView.setWebViewClient(pageLoadClient);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so pending bits 1 and 2 are replaced. Bit 4 alone still
            // passes masks 7, 6 and 4, so the whole binding is redone.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int pLocalFieldId, Object pObj, int pFieldId) {
        switch (pLocalFieldId) {
            case 0:
                // Local field 0 is the isLoading LiveData registered in executeBindings.
                return onChangeViewModelIsLoading((MutableLiveData) pObj, pFieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelIsLoading(MutableLiveData<Boolean> mutableLiveData, int fieldId) {
        // Only a change to the whole value (BR._all) marks bit 1.
        if (fieldId != uk.fenrator.saver.BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Returning true makes ViewDataBinding schedule a rebind for bit 1.
        return true;
    }

    @Override
    public void setViewModel(InstaBrowserViewModel viewModel) {
        // The view model is stored before its bit is set, so the pass that requestRebind schedules
        // reads the new object.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(uk.fenrator.saver.BR.viewModel);
        super.requestRebind();
    }

    public InstaBrowserBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private InstaBrowserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 leaves room for the single observed LiveData. Slot 1 holds the
        // SwipeRefreshLayout, slot 2 the WebView and slot 3 the toolbar.
        super(bindingComponent, root, 1, (SwipeRefreshLayout) bindings[1], (Toolbar) bindings[3], (WebView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.swipeRefresh.setTag(null);
        this.webView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Bit 4 makes the first pass install the refresh listener and configure the WebView, even
        // before any view model is set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (uk.fenrator.saver.BR.viewModel == variableId) {
            setViewModel((InstaBrowserViewModel) variable);
        }
        else {
            // Any id other than viewModel is reported back as not taken.
            variableSet = false;
        }
        return variableSet;
    }
}
