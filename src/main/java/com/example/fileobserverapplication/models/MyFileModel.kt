package com.example.fileobserverapplication.models

/**
 * One file found by the media scan: its name, path and size, and a flag for the row.
 */
data class MyFileModel(val name: String, val filePath: String, val length: Long, var flag: Boolean)
