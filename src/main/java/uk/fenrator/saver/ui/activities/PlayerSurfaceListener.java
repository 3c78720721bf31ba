/*
 * Bridges the TextureView's surface lifecycle to the player. When a texture appears it is stored
 * on the activity, wrapped in a Surface kept in this listener and handed to mediaPlayer; when it
 * is destroyed, the activity field is cleared and that Surface released. Size changes and frame
 * updates only check their argument.
 */
package uk.fenrator.saver.ui.activities;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerSurfaceListener implements TextureView.SurfaceTextureListener {
    public final PlayerActivity activity;
    /**
     * Last Surface given to the player; released when its texture is destroyed.
     */
    public Surface surface;

    public PlayerSurfaceListener(PlayerActivity playerActivity) {
        activity = playerActivity;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        Intrinsics.checkNotNullParameter(surfaceTexture, "surface");
        final PlayerActivity activity = this.activity;
        activity.surfaceTexture = surfaceTexture;
        // Any exception, including an unset mediaPlayer, is printed and swallowed, leaving
        // surfaceTexture stored but surface unchanged.
        try {
            final MediaPlayer mediaPlayer = activity.mediaPlayer;
            if (mediaPlayer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mediaPlayer");
                throw null;
            }
            // Wraps the activity's texture that was just stored above, which is the same object as
            // the parameter.
            mediaPlayer.setSurface(surface = new Surface(this.activity.surfaceTexture));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        Intrinsics.checkNotNullParameter(surfaceTexture, "surface");
        final PlayerActivity activity = this.activity;
        // Clearing the field means no later code uses a destroyed texture. The surface made from it
        // is released here, and returning true lets the view release the texture.
        activity.surfaceTexture = null;
        if (surface != null) {
            surface.release();
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        Intrinsics.checkNotNullParameter(surfaceTexture, "surface");
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        Intrinsics.checkNotNullParameter(surfaceTexture, "surface");
    }
}
