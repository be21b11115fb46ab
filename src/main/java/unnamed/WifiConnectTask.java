/*
 * Joins the Wi-Fi network described by a parsed WIFI code on a background thread. doInBackground
 * switches Wi-Fi on if needed and builds a WifiConfiguration from the SSID, hidden flag,
 * encryption type and password. It then adds, enables and reconnects to that network, and returns
 * true only when all three steps succeed.
 */
package unnamed;

import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;

import com.google.zxing.client.result.WifiParsedResult;

/** Joins the Wi-Fi network of a scanned WIFI code: turns Wi-Fi on, adds the network and connects to it. */
public class WifiConnectTask extends AsyncTask<WifiParsedResult, Void, Boolean> {

    public final WifiManager wifiManager;

    public WifiConnectTask(WifiManager wifiManager) {
        this.wifiManager = wifiManager;
    }

    @Override
    protected Boolean doInBackground(WifiParsedResult... results) {
        // Only the first argument is used; any further results passed to execute are ignored.
        WifiParsedResult wifi = results[0];
        if (!wifiManager.isWifiEnabled()) wifiManager.setWifiEnabled(true);
        WifiConfiguration config = new WifiConfiguration();
        // WifiConfiguration expects a text SSID wrapped in double quotes, so "HomeNet" is stored
        // as "\"HomeNet\"".
        config.SSID = '"' + wifi.getSsid() + '"';
        config.hiddenSSID = wifi.isHidden();
        // A null encryption becomes an empty string, which matches neither prefix below and so
        // configures an open network.
        String type = wifi.getNetworkEncryption() == null ? "" : wifi.getNetworkEncryption().toUpperCase();
        // Prefix checks let variants share a branch: both "WPA" and "WPA2" take the pre-shared-key
        // path.
        if (type.startsWith("WEP")) {
            config.wepKeys[0] = '"' + wifi.getPassword() + '"';
            config.wepTxKeyIndex = 0;
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
        } else if (type.startsWith("WPA")) {
            config.preSharedKey = '"' + wifi.getPassword() + '"';
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        } else {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }
        // addNetwork gives -1 on failure. The && chain then stops before enableNetwork, and the
        // task reports false.
        int networkId = wifiManager.addNetwork(config);
        return networkId >= 0 && wifiManager.enableNetwork(networkId, true) && wifiManager.reconnect();
    }
}
