/*
 * Event describing changed counts for a video within a book. One constructor carries only a new
 * comment count, and the other carries view and comment counts. isOnlyComment tells the receiver
 * which constructor built the event.
 */
package com.obleto.app.android.entity;

public class VideoAttributeChangeEvent {
    private int lookCount;
    private int commentCount;
    private String videoId;
    private String bookId;
    private boolean isOnlyComment;

    /**
     * lookCount stays 0 here, so when isOnlyComment is true, getLookCount does not hold a real
     * view count.
     */
    public VideoAttributeChangeEvent(String bookId, String videoId, int commentCount) {
        this.bookId = bookId;
        this.videoId = videoId;
        this.commentCount = commentCount;
        isOnlyComment = true;
    }

    /**
     * Sets isOnlyComment to false, so both counts are meant to be applied.
     */
    public VideoAttributeChangeEvent(String bookId, String videoId, int lookCount, int commentCount) {
        this.bookId = bookId;
        this.videoId = videoId;
        this.lookCount = lookCount;
        this.commentCount = commentCount;
        isOnlyComment = false;
    }

    public boolean isOnlyComment() {
        return isOnlyComment;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getBookId() {
        return bookId;
    }

    public int getLookCount() {
        return lookCount;
    }
}
