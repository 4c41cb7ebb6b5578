/*
 * Two callbacks, each taking a path string, one per destination.
 */
package com.example.fileobserverapplication.interfaces;

/**
 * Hands a path on to the file observer or to the watch service.
 */
public interface OnAbsolutePath {
    void callFileObserver(String absolutPath);

    void callServices(String filePath);
}
