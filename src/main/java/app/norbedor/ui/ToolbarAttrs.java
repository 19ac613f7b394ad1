/*
 * Holds only two static int arrays written as raw numbers; the class has no methods.
 */
package app.norbedor.ui;

public abstract class ToolbarAttrs {

    public static final int[] toolbarAttrs = {2130903097, 2130903774, 2130903950};
    public static final int[] buttonAttrs = {2130903160, 2130903161, 2130903184, 2130904015, 2130904018};

}
