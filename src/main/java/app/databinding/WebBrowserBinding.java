/*
 * Binds the web browser layout's root, toolbar and WebView, and declares no variables. The
 * constructor resolves slot 0 from the root's binding tag and slots 1 and 2 by id through
 * viewIdMap, then tags the root view and calls invalidateAll. executeBindings only clears the
 * pending flag, so the WebView is left for other code to configure.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import uk.fenrator.saver.R;

public class WebBrowserBinding extends WebBrowserBindingBase {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts with every bit set. invalidateAll narrows it to 1, and hasPendingBindings stays true
     * until the first executeBindings.
     */
    public long dirtyFlags = -1;

    // View ids mapped to their slot in the bindings array
    static {
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.web_view, 2);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int pLocalFieldId, Object pObj, int pFieldId) {
        return false;
    }

    public WebBrowserBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private WebBrowserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (Toolbar) bindings[1], (WebView) bindings[2]);
        // Clears the root's binding tag once mapBindings has used it to fill slot 0.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
