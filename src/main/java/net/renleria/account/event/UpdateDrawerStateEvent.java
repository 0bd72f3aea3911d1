/*
 * Describes a drawer state change as a type, an open flag and an animation flag. The
 * three-argument getInstance stores its arguments as given. TYPE_DEFAULT (3) is the type that the
 * one-argument overload supplies.
 */
package net.renleria.account.event;

public class UpdateDrawerStateEvent {
    public static final int TYPE_DEFAULT = 3;
    public boolean isOpen;
    public boolean isAnimated;
    public int type;

    public UpdateDrawerStateEvent(int type, boolean isOpen, boolean isAnimated) {
        this.type = type;
        this.isOpen = isOpen;
        this.isAnimated = isAnimated;
    }

    public static UpdateDrawerStateEvent getInstance(boolean isOpen){
        return getInstance(TYPE_DEFAULT, true,isOpen);
    }

    public static UpdateDrawerStateEvent getInstance(int type, boolean isOpen, boolean isAnimated){
        return new UpdateDrawerStateEvent(type,isOpen,isAnimated);
    }
}
