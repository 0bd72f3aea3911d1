package net.renleria.model;

/**
 * A row of a settings list: a title and a message, in the colours given; built with Builder.
 */
public class SettingItem implements java.io.Serializable {

    /** How a row is drawn; def is the plain title-and-message row. */
    public enum Type {
        def
    }

    private final String title;
    private final String message;
    private final int titleColor;
    private final int messageColor;
    private final Type type;

    private SettingItem(Builder builder) {
        this.title = builder.title;
        this.message = builder.message;
        this.titleColor = builder.titleColor;
        this.messageColor = builder.messageColor;
        this.type = builder.type;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public int getMessageColor() {
        return messageColor;
    }

    public Type getType() {
        return type;
    }

    public static class Builder {
        private String title;
        private String message;
        private int titleColor = 0xFF333333;
        private int messageColor = 0xFF999999;
        private Type type = Type.def;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public Builder titleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder messageColor(int messageColor) {
            this.messageColor = messageColor;
            return this;
        }

        public Builder type(Type type) {
            this.type = type;
            return this;
        }

        public SettingItem build() {
            return new SettingItem(this);
        }
    }
}
