package ads;

/**
 * Told when a full-screen ad that was shown is closed.
 */
public interface AdCloseListener {
    void onAdClosed();
}
