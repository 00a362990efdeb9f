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
    public final Button primaryButton;
    public final Button secondaryButton;
    public final Button tertiaryButton;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    protected DetailFragment.ButtonHandler callback;

    protected DetailFragmentBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            Button primaryButton,
            Button secondaryButton,
            Button tertiaryButton,
            TabLayout tabLayout,
            ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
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

    public abstract void setCallback(DetailFragment.ButtonHandler handler);
}
