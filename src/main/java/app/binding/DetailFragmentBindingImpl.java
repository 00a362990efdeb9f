/*
 * Routes clicks on the detail layout's three buttons to a single DetailFragment.ButtonHandler.
 * Views come from mapBindings, listeners are created once in the constructor, and dirty flags
 * guarded by this object's lock decide what executeBindings applies on the next rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evronia.trans.ui.DetailFragment;
import com.google.android.material.tabs.TabLayout;

import callback.ButtonClickListener;
import res.ViewIds;

public class DetailFragmentBindingImpl extends DetailFragmentBinding implements ButtonClickListener.ClickHandler {
    /**
     * Maps view ids to slots in the bindings array: tabLayout goes to slot 4 and viewPager to slot
     * 5, while the constructor reads the root and the three buttons from slots 0 to 3.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.tabLayout, 4);
        sViewsWithIds.put(ViewIds.viewPager, 5);
    }

    /**
     * Bit value 1 marks a callback change and bit value 2 a full invalidation; starting at -1 sets
     * every bit until invalidateAll narrows the flags to 2.
     */
    private long mDirtyFlags = -1L;
    private final View.OnClickListener mListener3;
    private final LinearLayout mRootView;
    private final View.OnClickListener mListener1;
    private final View.OnClickListener mListener2;

    public DetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (Button) bindings[1],
                (Button) bindings[2],
                (Button) bindings[3],
                (TabLayout) bindings[4],
                (ViewPager) bindings[5]);
        this.btnShare.setTag(null);
        this.btnCopy.setTag(null);
        this.btnExport.setTag(null);
        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // Each listener carries a source id that onClick switches on: 1 for share, 2 for copy and
        // 3 for export, matching the assignments in executeBindings.
        mListener3 = new ButtonClickListener(this, 3);
        mListener1 = new ButtonClickListener(this, 1);
        mListener2 = new ButtonClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void setCallback(DetailFragment.ButtonHandler handler) {
        this.callback = handler;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending callback bit is replaced; executeBindings acts
            // on bit 2 alone.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setCallback((DetailFragment.ButtonHandler) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * All three source ids forward to the same clickButton call with the clicked view, so the
     * handler can tell the buttons apart only by that view; an unknown id or a null callback makes
     * the click a no-op.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        boolean hasCallback;
        DetailFragment.ButtonHandler handler;
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    return;
                }
                handler = this.callback;
                hasCallback = handler != null ? true : false;
                if (!hasCallback) {
                    return;
                }
            } else {
                handler = this.callback;
                hasCallback = handler != null ? true : false;
                if (!hasCallback) {
                    return;
                }
            }
        } else {
            handler = this.callback;
            hasCallback = handler != null ? true : false;
            if (!hasCallback) {
                return;
            }
        }
        handler.clickButton(view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Listeners are attached only under bit 2; setCallback sets just bit 1 and needs no
        // reattachment because onClick reads callback at click time. Example: invalidateAll then
        // setCallback gives flags 3, listeners are set, and flags reset to 0.
        if ((dirtyFlags & 2L) != 0) {
            this.btnShare.setOnClickListener(this.mListener1);
            this.btnCopy.setOnClickListener(this.mListener2);
            this.btnExport.setOnClickListener(this.mListener3);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
}
