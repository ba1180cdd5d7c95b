package com.nornedex.notificationtool.cp.ui.main.notify.calender.model;

/**
 * One calendar event as stored by DatabaseHelper: the row id, the title and the date text
 * (dd/MM/yyyy).
 */
public class EventData {

    private int id;
    private String title;
    private String datetime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }
}
