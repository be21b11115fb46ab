/*
 * Turns reported transfer sizes and durations into a throughput estimate and a coarse quality
 * level, shared through one lazily created instance. recordSample folds each accepted sample into
 * an average and classifies it after the second sample while the level is unknown, or after every
 * fifth sample, which also restarts the average. A level change goes to listener on the callback
 * executor.
 */
package unnamed;

public class BandwidthEstimator {
  /**
   * volatile lets the double-checked locking in getInstance publish a fully built object to other
   * threads.
   */
  public static volatile BandwidthEstimator instance;

  public ConnectionQualityListener listener;

  public ConnectionQuality quality;

  public int bitrate;

  public int sampleCount;

  public int lastBandwidth;

  public BandwidthEstimator() {
    quality = ConnectionQuality.UNKNOWN;
    bitrate = 0;
    sampleCount = 0;
    lastBandwidth = 0;
  }

  public static BandwidthEstimator getInstance() {
    if (instance == null) {
      synchronized (BandwidthEstimator.class) {
        if (instance == null) {
          instance = new BandwidthEstimator();
        }
      }
    }

    return instance;
  }

  /**
   * Zero duration, under 20000 bytes, or under 10 bits per ms is dropped uncounted. Example: 50000
   * bytes in 100 ms gives 4000 bits per ms, EXCELLENT if that is the average.
   */
  public synchronized void recordSample(long contentLength, long durationMs) {
    if (durationMs == 0 || (contentLength < 20000)) {
      return;
    }

    double bitsPerMs = contentLength * 1.0 / durationMs * 8;

    if (bitsPerMs < 10) {
      return;
    }

    // running average over the samples collected so far
    bitrate = (int) ((bitrate * sampleCount + bitsPerMs) / (1 + sampleCount));
    sampleCount++;
    if (sampleCount == 5 || quality == ConnectionQuality.UNKNOWN && sampleCount == 2) {
      ConnectionQuality prevQuality = quality;
      lastBandwidth = bitrate;

      if (bitrate <= 0) {
        quality = ConnectionQuality.UNKNOWN;
      } else if (bitrate < 150) {
        quality = ConnectionQuality.POOR;
      } else if (bitrate < 550) {
        quality = ConnectionQuality.MODERATE;
      } else if (bitrate < 2000) {
        quality = ConnectionQuality.GOOD;
      } else if (bitrate >= 2000) {
        quality = ConnectionQuality.EXCELLENT;
      }

      if (sampleCount == 5) {
        bitrate = 0;
        sampleCount = 0;
      }

      if (quality != prevQuality && listener != null) {
        // The values of this sample, as a later sample may change the fields before the task runs.
        final ConnectionQuality newQuality = quality;
        final int newBandwidth = lastBandwidth;
        ExecutorProvider.getInstance().getExecutors().callbackExecutor().execute(new Runnable() {
          @Override
          public void run() {
            listener
                .onQualityChanged(newQuality, newBandwidth);
          }
        });
      }
    }
  }
}
