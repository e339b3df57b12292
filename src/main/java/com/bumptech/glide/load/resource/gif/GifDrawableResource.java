/*
 * Wraps a drawable as a cache resource and behaves in one of two ways depending on classId. When
 * classId is 0 the drawable is treated as a GifDrawable, and the code reaches through its state
 * into the frame loader and decoder. Those objects are used to size the resource, to prepare its
 * first frame and, on recycle, to stop it and return its bitmaps and buffers to their pools. For
 * any other classId it acts as a plain drawable: size is estimated from intrinsic dimensions, and
 * recycle does nothing. Callers of get receive a fresh drawable from the shared constant state
 * when one exists.
 */
package com.bumptech.glide.load.resource.gif;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.work.impl.StartStopTokens;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.util.Executors;

import pub.devrel.easypermissions.RationaleDialogConfig;

public final class GifDrawableResource implements Resource, Initializable {
    // 0 wraps a GifDrawable, any other value a plain drawable
    public final int classId;
    public final Drawable drawable;

    public GifDrawableResource(Drawable drawable, int classType) {
        this.classId = classType;
        // A null drawable fails here, so every later method can dereference it without checking.
        Executors.checkNotNull(drawable, "Argument must not be null");
        this.drawable = drawable;
    }

    @Override
    public final int getSize() {
        switch (classId) {
            case 0:
                GifFrameLoader frameLoader = (GifFrameLoader) (((GifDrawable) this.drawable).state).frameLoader;
                StandardGifDecoder gifDecoder = frameLoader.gifDecoder;
                // The GIF size counts the first frame, the encoded bytes, the index buffer and the
                // int scratch buffer at four bytes per int. For example, 40000 + 5000 + 10000 +
                // (10000 << 2) gives 95000.
                return frameLoader.firstFrameSize +
                        (gifDecoder.rawData.limit() + gifDecoder.mainPixels.length
                                + (gifDecoder.mainScratch.length << 2));
            default:
                Drawable drawable = this.drawable;
                int intrinsicWidth = drawable.getIntrinsicWidth();
                // The estimate assumes four bytes per pixel. A drawable with no size, such as 0 by
                // 100 or -1 by 10, gives zero or less, so the result is clamped to 1.
                return Math.max(1, drawable.getIntrinsicHeight() * intrinsicWidth * 4);
        }
    }

    @Override
    public void initialize() {
        switch (classId) {
            case 0:
                ((GifFrameLoader) ((GifDrawable) this.drawable).state.frameLoader).firstFrame.prepareToDraw();
                break;
            default:
                Drawable drawable = this.drawable;
                if (drawable instanceof BitmapDrawable) {
                    ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
                } else if (drawable instanceof GifDrawable) {
                    ((GifFrameLoader) ((GifDrawable) drawable).state.frameLoader).firstFrame.prepareToDraw();
                }
                break;
        }
    }

    private final void recycleNonOwnedDrawableResource() {
    }

    @Override
    public final Class getResourceClass() {
        switch (classId) {
            case 0:
                // Returns the declared GIF class, not the runtime class, so a subclass still
                // reports GifDrawable.
                return GifDrawable.class;
            default:
                return this.drawable.getClass();
        }
    }

    @Override
    public final Object get() {
        Drawable drawable = this.drawable;
        Drawable.ConstantState constantState = drawable.getConstantState();
        // A drawable built from the constant state shares the underlying data but has its own
        // mutable state. The drawable itself is returned only when no constant state exists.
        return constantState != null ? constantState.newDrawable() : drawable;
    }

    @Override
    public final void recycle() {
        switch (classId) {
            case 0:
                GifDrawable gifDrawable = (GifDrawable) this.drawable;
                // The animation is stopped and flagged as recycled before the loader's callbacks,
                // frames and targets are torn down.
                gifDrawable.stop();
                gifDrawable.isRecycled = true;
                GifFrameLoader frameLoader = (GifFrameLoader) gifDrawable.state.frameLoader;
                frameLoader.callbacks.clear();
                Bitmap bitmap = frameLoader.firstFrame;
                // Each field is nulled after it is released, so running recycle again skips what
                // was already returned.
                if (bitmap != null) {
                    frameLoader.bitmapPool.put(bitmap);
                    frameLoader.firstFrame = null;
                }
                frameLoader.isRunning = false;
                GifFrameLoader$DelayTarget delayTarget = frameLoader.current;
                if (delayTarget != null) {
                    // current, next and pendingTarget are each cleared through the request
                    // manager, which ends whatever frame load that target still holds.
                    RequestManager requestManager = frameLoader.requestManager;
                    requestManager.clear(delayTarget);
                    frameLoader.current = null;
                }
                GifFrameLoader$DelayTarget next = frameLoader.next;
                if (next != null) {
                    frameLoader.requestManager.clear(next);
                    frameLoader.next = null;
                }
                GifFrameLoader$DelayTarget pendingTarget = frameLoader.pendingTarget;
                if (pendingTarget != null) {
                    frameLoader.requestManager.clear(pendingTarget);
                    frameLoader.pendingTarget = null;
                }
                StandardGifDecoder gifDecoder = frameLoader.gifDecoder;
                gifDecoder.header = null;
                byte[] mainPixels = gifDecoder.mainPixels;
                StartStopTokens bitmapProvider = gifDecoder.bitmapProvider;
                // Each decoder array goes back to the array pool only when both the array and the
                // pool are present. Otherwise the array is simply dropped.
                if (mainPixels != null) {
                    RationaleDialogConfig arrayPool = (RationaleDialogConfig) bitmapProvider.runs;
                    if (arrayPool != null) {
                        arrayPool.put(mainPixels);
                    }
                }
                int[] mainScratch = gifDecoder.mainScratch;
                if (mainScratch != null) {
                    RationaleDialogConfig arrayPool = (RationaleDialogConfig) bitmapProvider.runs;
                    if (arrayPool != null) {
                        arrayPool.put(mainScratch);
                    }
                }
                Bitmap previousImage = gifDecoder.previousImage;
                if (previousImage != null) {
                    ((BitmapPool) bitmapProvider.lock).put(previousImage);
                }
                gifDecoder.previousImage = null;
                gifDecoder.rawData = null;
                gifDecoder.isFirstFrameTransparent = null;
                byte[] block = gifDecoder.block;
                if (block != null) {
                    RationaleDialogConfig arrayPool = (RationaleDialogConfig) bitmapProvider.runs;
                    if (arrayPool != null) {
                        arrayPool.put(block);
                    }
                }
                // The loader is marked cleared only after everything it held has been released.
                frameLoader.isCleared = true;
                break;
            default:
                break;
        }
    }
}
