package callbacks;

/**
 * Told whether an ad load succeeded. Either method may be left as it is when only one result
 * matters to the caller.
 */
public interface AdResultCallback {
    default void onSuccess() {
    }

    default void onFailure() {
    }
}
