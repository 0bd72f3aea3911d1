package cn.alsafen.liveplus.bean;

/**
 * Posted when the chat's gift-animation switch is turned; the rooms pass isOpen on to their
 * video controller.
 */
public class NotifyGiftAnimSwitchEvent {

    public boolean isOpen;

    public NotifyGiftAnimSwitchEvent(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public boolean isOpen() {
        return isOpen;
    }
}
