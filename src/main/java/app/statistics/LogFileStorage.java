/*
 * Keeps ad statistics events on disk in two files, so a failed upload loses nothing. prepareUpload
 * appends the whole log to the upload file and empties the log. readUpload returns the upload
 * file's text, and finishUpload deletes that file only when it was sent. One upload calls the
 * three synchronized methods in that order.
 */
package app.statistics;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The ad statistics log: events are appended to logFile; for an upload they move to uploadFile,
 * which is deleted once the server took them. Writers lock on this object.
 */
public final class LogFileStorage {
    public final File logFile;
    public final File uploadFile;
    /**
     * True from prepareUpload until the upload finished.
     */
    public volatile boolean uploading;
    public final long maxLogSize;
    /**
     * When the last upload succeeded, in milliseconds since the epoch.
     */
    public long lastUploadTime;
    public final long uploadInterval;

    /**
     * Creates the directory and an empty log file where none exists.
     */
    public LogFileStorage(File directory, long maxLogSize, long uploadInterval) {
        this.logFile = new File(directory, "events.log");
        this.uploadFile = new File(directory, "events.upload");
        this.maxLogSize = maxLogSize;
        this.uploadInterval = uploadInterval;
        // mkdirs returns false rather than throwing when it cannot create the directory;
        // createNewFile then throws an IOException, which is only printed.
        directory.mkdirs();
        try {
            logFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks an upload started and moves the logged events to the upload file, behind the events a
     * failed upload left there; the log starts empty again.
     */
    public final synchronized void prepareUpload() {
        uploading = true;
        try {
            byte[] events = read(logFile);
            OutputStream upload = new FileOutputStream(uploadFile, true);
            try {
                upload.write(events);
            } finally {
                upload.close();
            }
            // Opening without append truncates the log to zero bytes. This line runs only after
            // the copy succeeded, so a failed read or write leaves the events in the log.
            new FileOutputStream(logFile).close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The events waiting in the upload file, empty when there are none.
     */
    public final synchronized String readUpload() {
        try {
            return uploadFile.exists() ? new String(read(uploadFile)) : "";
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Ends the upload; sent events are dropped, the others stay for the next upload.
     */
    public final synchronized void finishUpload(boolean sent) {
        // When sent is false the file stays, and the next prepareUpload appends to it, so a retry
        // sends the old and new events together.
        if (sent) {
            uploadFile.delete();
        }
        uploading = false;
    }

    private static byte[] read(File file) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        InputStream in = new FileInputStream(file);
        try {
            // Reads in 4096-byte chunks until read returns -1 at end of file; finally closes the
            // stream even when a read throws.
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, count);
            }
        } finally {
            in.close();
        }
        return bytes.toByteArray();
    }
}
