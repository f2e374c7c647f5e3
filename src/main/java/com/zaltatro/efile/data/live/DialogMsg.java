package com.zaltatro.efile.data.live;

/**
 * Content of an error or message dialog: a drawable id for the icon, a title, the message and the
 * error code text shown under it.
 */
public class DialogMsg {
    private int icon;
    private String title;
    private String message;
    private String messageCode;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessageCode() {
        return messageCode;
    }

    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }
}
