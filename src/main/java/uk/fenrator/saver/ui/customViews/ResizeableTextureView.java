/*
 * A TextureView holding public minimum and maximum width and height fields, each -1 until assigned
 * from outside and readable through getters, plus a ScaleMode enum whose integer codes map back to
 * its constants through a static lookup table.
 */
package uk.fenrator.saver.ui.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.TextureView;

public class ResizeableTextureView extends TextureView {

    public int maxWidth = -1;
    public int maxHeight = -1;
    public int minWidth = -1;
    public int minHeight = -1;

    public ResizeableTextureView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public int getMinWidth() {
        return minWidth;
    }

    public int getMinHeight() {
        return minHeight;
    }

    public enum ScaleMode {
        FIT_SCREEN(0),
        FILL_SCREEN(1),
        STRETCH_SCREEN(2),
        PERCENT_100(3);

        /**
         * Filled once when the enum class initialises, after all constants exist; byCode.get(2)
         * gives STRETCH_SCREEN, and a code with no constant, such as 7, gives null.
         */
        public static SparseArray<ScaleMode> byCode = new SparseArray<>();

        static {
            for (ScaleMode scaleMode : values()) {
                byCode.put(scaleMode.code, scaleMode);
            }
        }

        public final int code;

        ScaleMode(final int code) {
            this.code = code;
        }
    }
}
