/*
 * Binds the drawer screen, whose content and menu are included layouts with their own bindings. A
 * WeatherView given to setWeather is pushed into both children during executeBindings, and
 * invalidation, pending checks and the lifecycle owner are all forwarded to the children so the
 * three act as one binding. A change reported by either child only marks a dirty bit here; each
 * child then rebinds itself when executeBindingsOn runs on it.
 */
package com.w.k.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.jaldafen.weather.widget.R;

public class ViewWeatherBindingImpl extends ViewWeatherBinding  {

    /**
     * Root slot 0 includes weather_content into slot 1 and weather_menu into slot 2, giving the
     * three-slot array below; no view ids are mapped.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"weather_content", "weather_menu"},
            new int[] {1, 2},
            new int[] {R.layout.weather_content,
                R.layout.weather_menu});
    }

    public ViewWeatherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }
    private ViewWeatherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: field 0 is the content binding and field 1 the menu
        // binding, matching onFieldChange. setContainedBinding links each child to this binding so
        // the child's rebind requests go through it.
        super(bindingComponent, root, 2
            , (com.w.k.databinding.WeatherContentBinding) bindings[1]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.w.k.databinding.WeatherMenuBinding) bindings[2]
            );
        setContainedBinding(this.content);
        this.drawer.setTag(null);
        setContainedBinding(this.menu);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than OR-ing, replacing the all-ones initial value with only the
                // full-rebind bit.
                mDirtyFlags = 0x8L;
        }
        content.invalidateAll();
        menu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (content.hasPendingBindings()) {
            return true;
        }
        if (menu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the weather property, the same id setWeather notifies; any other id is reported
        // as not set.
        if (3 == variableId) {
            setWeather((com.w.k.v.WeatherView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWeather(@Nullable com.w.k.v.WeatherView Weather) {
        this.weather = Weather;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the included bindings observe with the same lifecycle as this
        // one.
        content.setLifecycleOwner(lifecycleOwner);
        menu.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onContentChanged(fieldId);
            case 1 :
                return onMenuChanged(fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the content bit 0x1 and reports a change; any other id returns false.
     */
    public final boolean onContentChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onMenuChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.w.k.v.WeatherView weather = this.weather;
        // Mask 0xc is weather (0x4) or full rebind (0x8): after setWeather the flags are 0x4, so
        // both children get the new value, while a child-only change such as 0x1 gives 0x1 & 0xc =
        // 0 and skips the push.
        if ((dirtyFlags & 0xcL) != 0) {
                content.setWeather(weather);
                menu.setWeather(weather);
        }
        // Runs on every pass so each child flushes its own pending work, including a weather value
        // just handed to it.
        executeBindingsOn(content);
        executeBindingsOn(menu);
    }
    // dirty flags: 0x1L content, 0x2L menu, 0x4L weather, 0x8L full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
