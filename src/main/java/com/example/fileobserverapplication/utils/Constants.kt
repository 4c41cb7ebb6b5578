/*
 * Lists that file extensions are checked against; allFilesExtList is a separate copy of both, made
 * once, so later edits to either don't reach it.
 */
package com.example.fileobserverapplication.utils

/**
 * Extensions, lower case and without the dot, of the pictures and videos that the app backs up,
 * counts and lists.
 */
object Constants {
    val imagesExtArrayList = arrayListOf("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic")
    val videosExtArrayList = arrayListOf("mp4", "3gp", "mkv", "avi", "mov", "webm", "flv", "wmv", "m4v")
    val allFilesExtList = ArrayList(imagesExtArrayList + videosExtArrayList)
}
