/*
 * Declares the typed view fields and inflate entry points of a data-binding class for the detail
 * layout, with DetailFragmentBindingImpl supplying the views and setCallback. inflate goes through
 * ViewDataBinding.inflateInternal for LayoutIds.detailFragment and casts the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evronia.trans.ui.DetailFragment;
import com.google.android.material.tabs.TabLayout;

import res.LayoutIds;

public abstract class DetailFragmentBinding extends ViewDataBinding {
    public final Button btnShare;
    public final Button btnCopy;
    public final Button btnExport;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    /**
     * Assigned only through setCallback in the subclass; it stays null until then, and clicks are
     * dropped while it is null.
     */
    protected DetailFragment.ButtonHandler callback;

    protected DetailFragmentBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            Button btnShare,
            Button btnCopy,
            Button btnExport,
            TabLayout tabLayout,
            ViewPager viewPager) {
        // localFieldCount is the number of observed fields the base class tracks;
        // DetailFragmentBindingImpl passes 0.
        super(bindingComponent, root, localFieldCount);
        this.btnShare = btnShare;
        this.btnCopy = btnCopy;
        this.btnExport = btnExport;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public static DetailFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return (DetailFragmentBinding) ViewDataBinding.inflateInternal(
                inflater,
                LayoutIds.detailFragment,
                parent,
                attachToParent,
                bindingComponent);
    }

    public static DetailFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The default component is fetched but a null component is passed on.
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    /**
     * The implementation stores the handler, marks it dirty and requests a rebind.
     */
    public abstract void setCallback(DetailFragment.ButtonHandler handler);
}
