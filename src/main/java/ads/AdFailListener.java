package ads;

/**
 * Told when there is no ad to show, so the screen goes on without one.
 */
public interface AdFailListener {
    void onAdFailed();
}
