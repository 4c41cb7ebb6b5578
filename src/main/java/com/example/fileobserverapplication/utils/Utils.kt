/*
 * Stateless helpers for copying files and for formatting sizes and dates for display.
 */
package com.example.fileobserverapplication.utils

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object Utils {

    // Copies the bytes of src to dst over file channels. dst's missing parent folders are made
    // first, since "Video Recovery" may not exist yet.
    fun copyFileFast1(src: File, dst: File) {
        dst.parentFile?.mkdirs()
        FileInputStream(src).channel.use { input ->
            FileOutputStream(dst).channel.use { output ->
                val size = input.size()
                var done = 0L
                while (done < size) {
                    // transferTo may move fewer bytes than asked, so the loop resumes from the
                    // running offset until the whole source size is written.
                    done += input.transferTo(done, size - done, output)
                }
            }
        }
    }

    // A readable size, e.g. "512 B", "1.5 KB", "2.3 MB", "1.1 GB".
    fun convertIntoDataSize(size: Long): String {
        if (size < 1024) return "$size B"
        val units = arrayOf("KB", "MB", "GB", "TB")
        // Dividing once here skips bytes; each loop step moves up one unit and stops at TB. For
        // 2,411,725 bytes: 2355.2 KB is still at least 1024, so the result is 2.3 MB.
        var value = size / 1024.0
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return String.format(Locale.US, "%.1f %s", value, units[unit])
    }

    // A last-modified time in milliseconds as day-month-year, e.g. "05-03-2024".
    fun parseDateToddMMyyyy(time: Long): String =
        SimpleDateFormat("dd-MM-yyyy", Locale.US).format(Date(time))
}
