/*
 * Holds one comment's values as given to the constructor and returns them unchanged through the
 * getters. Only replay is public, and it is set after construction.
 */
package com.mivanix.database;

/**
 * A product comment. parent is the id of the comment it answers, 0 for none.
 */
public class ObjComment {

    /**
     * Package-private, so other classes in com.mivanix.database may change these fields after
     * construction.
     */
    int comment_id;
    int comment_post_id;
    String comment_author;
    String comment_date;
    String comment_content;
    int comment_parent;
    /**
     * The quoted parent text, filled in by AdpComment.
     */
    public String replay;

    /**
     * replay is not set here and stays null until a caller assigns it.
     */
    public ObjComment(int comment_id, int comment_post_id, String comment_author, String comment_date, String comment_content, int comment_parent) {
        this.comment_id = comment_id;
        this.comment_post_id = comment_post_id;
        this.comment_author = comment_author;
        this.comment_date = comment_date;
        this.comment_content = comment_content;
        this.comment_parent = comment_parent;
    }

    public int getComment_id() {
        return comment_id;
    }

    public int getComment_post_id() {
        return comment_post_id;
    }

    public String getComment_author() {
        return comment_author;
    }

    /**
     * Returns the text as stored; nothing here parses it.
     */
    public String getComment_date() {
        return comment_date;
    }

    public String getComment_content() {
        return comment_content;
    }

    public int getComment_parent() {
        return comment_parent;
    }
}
