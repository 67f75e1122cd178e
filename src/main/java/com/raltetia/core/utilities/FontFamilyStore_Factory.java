/*
 * Builds font family stores for injection from a String-to-String map supplied through a Provider.
 * The QualifierMetadata names the FontFilePathMap qualifier, which picks the map binding that is
 * used.
 */
package com.raltetia.core.utilities;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.raltetia.core.di.FontFilePathMap")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class FontFamilyStore_Factory implements Factory<FontFamilyStore> {
  private final Provider<Map<String, String>> fontFilePathMapProvider;

  public FontFamilyStore_Factory(Provider<Map<String, String>> fontFilePathMapProvider) {
    this.fontFilePathMapProvider = fontFilePathMapProvider;
  }

  @Override
  public FontFamilyStore get() {
    // The map is obtained on each get, so every new store receives the provider's current map.
    return newInstance(fontFilePathMapProvider.get());
  }

  public static FontFamilyStore_Factory create(
      Provider<Map<String, String>> fontFilePathMapProvider) {
    return new FontFamilyStore_Factory(fontFilePathMapProvider);
  }

  // Passes the map straight to the constructor; this method neither copies nor checks it.
  public static FontFamilyStore newInstance(Map<String, String> fontFilePathMap) {
    return new FontFamilyStore(fontFilePathMap);
  }
}
