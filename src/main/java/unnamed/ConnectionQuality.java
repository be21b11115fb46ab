package unnamed;

/** Network quality classes BandwidthEstimator assigns from the measured bit rate. */
public enum ConnectionQuality {
    POOR, MODERATE, GOOD, EXCELLENT, UNKNOWN
}
