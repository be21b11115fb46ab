package unnamed;

/** Told when BandwidthEstimator's quality class changes. */
public interface ConnectionQualityListener {
    void onQualityChanged(ConnectionQuality quality, int bandwidth);
}
