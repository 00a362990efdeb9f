/*
 * Dagger factory that supplies the LayoutInflater from AppModule.layoutInflater, throwing
 * NullPointerException if that method returns null; get and the static method share one path.
 */
package app.di;

import android.view.LayoutInflater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LayoutInflaterProvider implements Factory<LayoutInflater> {
    private final AppModule module;

    public LayoutInflaterProvider(AppModule module) {
        this.module = module;
    }

    public static LayoutInflaterProvider create(AppModule module) {
        return new LayoutInflaterProvider(module);
    }

    public static LayoutInflater provideLayoutInflater(AppModule instance) {
        return (LayoutInflater) Preconditions.checkNotNull(instance.layoutInflater(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public LayoutInflater get() {
        return provideLayoutInflater(this.module);
    }
}
