package org.cocos2dx.javascript.mail.bean;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * One mail of the mailbox, as the mail service sends it:
 * {"id":1,"title":"...","content":"...","start_time":seconds,"forever":false,"ack":false}.
 */
public class Mail implements Serializable {
    private long id;
    private String title;
    private String content;
    private long startTimeStamp;
    private boolean ack;
    /**
     * Whether the player has opened it on this device; MailPanelFragment sets it.
     */
    public boolean hasRead;
    /**
     * A mail that never expires shows "永久" instead of its date.
     */
    public boolean forever;

    public static Mail parse(JSONObject json) {
        Mail mail = new Mail();
        mail.id = json.optLong("id");
        mail.title = json.optString("title");
        mail.content = json.optString("content");
        mail.startTimeStamp = json.optLong("start_time");
        mail.forever = json.optBoolean("forever");
        mail.ack = json.optBoolean("ack");
        return mail;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    /**
     * Seconds since the epoch, as LGDemoUtils.getDate takes it.
     */
    public long getStartTimeStamp() {
        return startTimeStamp;
    }

    /**
     * Whether the server already knows the mail as read.
     */
    public boolean hasAck() {
        return ack;
    }
}
