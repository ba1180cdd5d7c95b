package com.nornedex.notificationtool.cp.ui.main.notify.notes.model;

/**
 * One note as stored by NotesDBHelper: the row id, the note text and the time it was taken
 * ("dd/MM/yyyy HH:mm:ss").
 */
public class NotesData {

    private int id;
    private String text;
    private String datetime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }
}
