/*
 * Has one method, so Kotlin callers can pass it as a lambda.
 */
package com.example.fileobserverapplication.interfaces;

/**
 * A tap on a list row. The adapters call it with the position of the row that was tapped.
 */
public interface ItemClickInterface {
    void onItemClick(int position);
}
