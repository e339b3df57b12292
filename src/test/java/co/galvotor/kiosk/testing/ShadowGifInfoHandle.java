package co.galvotor.kiosk.testing;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;

import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The GIF library decodes in its own native library, which only a device has: under the test host its
 * handle loads no library, its native calls do nothing and each GIF is one empty pixel that shows no frame.
 */
@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class ShadowGifInfoHandle {
    /**
     * Left empty so loading the handle class pulls in no native library, which the test host
     * lacks.
     */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected void __constructor__(AssetFileDescriptor descriptor) throws IOException {
        // Nothing reads the descriptor, so it is closed at once and no file stays open.
        descriptor.close();
    }

    /** No frame: the drawable stops its animation at once. */
    @Implementation
    protected long renderFrame(Bitmap frame) {
        return -1;
    }

    @Implementation
    protected int getWidth() {
        return 1;
    }

    @Implementation
    protected int getHeight() {
        return 1;
    }
}
