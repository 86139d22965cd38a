package unnamed;

import jsn.backgraundchanger.R;

/**
 * The styleable attributes that ScratchView reads (res/values/attrs.xml).
 */
public final class Attrs {
    public static final class Styleable {
        public static final int[] WScratchView = R.styleable.WScratchView;
    }
}
