package app.migration;

import app.store.PreferenceStore;

/**
 * Single-method interface through which implementers hand out a PreferenceStore.
 */
public interface RentaTecDaoProvider {
    PreferenceStore getRentaTecDao();
}
