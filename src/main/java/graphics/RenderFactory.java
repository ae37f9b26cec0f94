/*
 * Thin static factories for Android graphics and window-inset objects. Each call builds a new
 * object and nothing is cached, so callers own what they get back.
 */
package graphics;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.ComposeShader;
import android.graphics.HardwareRenderer;
import android.graphics.RenderNode;
import android.graphics.Shader;
import android.view.WindowInsets;

/**
 * Static factory methods for graphics and window-inset objects.
 */
public abstract class RenderFactory {
    
    /**
     * The builder starts from a copy of the given insets' values, so edits made through it leave
     * the original unchanged.
     */
    public static WindowInsets.Builder createWindowInsetsBuilder(WindowInsets windowInsets) {
        return new WindowInsets.Builder(windowInsets);
    }

    public static HardwareRenderer createHardwareRenderer() {
        return new HardwareRenderer();
    }

    /**
     * Takes no arguments and does nothing.
     */
    public static void noOp() {}

    public static RenderNode createBlurRenderNode() {
        // The string is the RenderNode's debug name, which shows up in rendering tools; it does
        // not affect drawing.
        return new RenderNode("BlurEffect");
    }

    /**
     * Shader A is the destination and shader B the source when the blend mode combines them.
     */
    public static ComposeShader createComposeShader(Shader shaderA, Shader shaderB, BlendMode blendMode) {
        return new ComposeShader(shaderA, shaderB, blendMode);
    }

    public static BlendModeColorFilter createBlendModeColorFilter(int color, BlendMode mode) {
        return new BlendModeColorFilter(color, mode);
    }

    public static RenderNode createEdgeEffectRenderNode() {
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }

    /**
     * With no source insets, the builder starts with all insets at zero.
     */
    public static WindowInsets.Builder createEmptyWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }
}
