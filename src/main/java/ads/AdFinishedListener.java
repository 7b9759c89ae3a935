package ads;

/**
 * Told when an app-open show is over: the ad was closed, failed to show, or none was ready.
 */
public interface AdFinishedListener {
    void onAdFinished();
}
