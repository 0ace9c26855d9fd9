/*
 * Single-method interface through which implementers supply a PreferenceStore.
 */
package app.migration;

import prefs.PreferenceStore;

public interface RentaTecDaoProvider {
    PreferenceStore getPreferenceStore();
}
