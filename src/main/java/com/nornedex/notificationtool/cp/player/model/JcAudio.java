package com.nornedex.notificationtool.cp.player.model;

import com.nornedex.notificationtool.cp.player.general.Origin;

/**
 * One entry of the player's playlist: a title, where the audio is read from and the text shown as
 * its edit date.
 */
public class JcAudio {

    private final String title;
    private final String path;
    private final String editedOn;
    private final Origin origin;

    private JcAudio(String title, String path, String editedOn, Origin origin) {
        this.title = title;
        this.path = path;
        this.editedOn = editedOn;
        this.origin = origin;
    }

    public static JcAudio createFromFilePath(String title, String path, String editedOn) {
        return new JcAudio(title, path, editedOn, Origin.FILE_PATH);
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }

    public String getEditedOn() {
        return editedOn;
    }

    public Origin getOrigin() {
        return origin;
    }
}
