/*
 * Enumerates push providers, ANDROID_FIREBASE and an UNKNOWN placeholder.
 */
package unnamed;

public enum PushProvider {
    UNKNOWN,
    ANDROID_FIREBASE
}
