/*
 * Application subclass that enables AppCompat vector drawables from resources when the class
 * loads, then, on creation, runs the parent setup before passing itself and the decrypted
 * configuration string to the utility library.
 */
package com.app.base;

import androidx.appcompat.app.AppCompatDelegate;
import com.google.android.utils.UtilLib;
import com.google.android.utils.language.LBaseApplication;

import unnamed.StringCipher;

public class Apploader extends LBaseApplication {

    // Decrypted once at class load and handed to the utility library on start.
    public static final String encodedConfig =
            new StringCipher(StringCipher.defaultKey(), "hkdfhiolsidoaidd")
                    .decrypt("MCd/LHTpeLQVpuet5zYGvDc71Icyl5S1qORvZNr/dlKZQz/crUZFVnO27hX/OcmuLisxxpEGLkQiMXZeih/UpADYtOglSitpYflTbWvAZ6SORc1xbBm2aRg4s1DfsEKF");

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate() {
        // Parent initialisation comes first so the library receives a fully set-up application.
        super.onCreate();
        UtilLib.d(this, encodedConfig);
    }
}
