/*
 * Carries a book id and its look count as Strings, set once by the constructor and never changed
 * afterwards.
 */
package com.obleto.app.android.entity;

public class BookLookCountChange {
    private String bookId;
    private String lookCount;

    public BookLookCountChange(String bookId, String lookCount) {
        this.bookId = bookId;
        this.lookCount = lookCount;
    }

    public String getBookId() {
        return bookId;
    }

    public String getLookCount() {
        return lookCount;
    }
}
