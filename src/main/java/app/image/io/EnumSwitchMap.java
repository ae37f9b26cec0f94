package app.image.io;

import app.scale.ImageType;

public abstract class EnumSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ImageType.values().length];
        // A missing enum constant raises NoSuchFieldError; catching it leaves that slot zero.
        try {
            ImageType type = ImageType.FILL;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ImageType type = ImageType.FILL;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
