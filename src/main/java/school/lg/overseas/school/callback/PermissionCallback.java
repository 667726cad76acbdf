/*
 * Callback with separate no-argument hooks for success and failure outcomes.
 */
package school.lg.overseas.school.callback;

public interface PermissionCallback {
    void onSuccessful();

    void onFailure();
}
