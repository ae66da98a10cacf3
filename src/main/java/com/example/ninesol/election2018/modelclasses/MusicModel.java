/*
 * Plain holder pairing a song's list title with its stream URL; both are unchecked Strings, so an
 * empty or malformed URL is kept as given.
 */
package com.example.ninesol.election2018.modelclasses;

/**
 * One streamed song: the title shown in the list and the URL it plays from.
 */
public class MusicModel {

    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
