package com.mivanix.View.TouchView.utils;

/**
 * Interface for clearing unused controls
 */
public interface IDisposable {
    /**
     * Called to release what a control holds once unused.
     */
    void dispose();
}
