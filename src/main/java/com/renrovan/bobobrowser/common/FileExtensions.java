package com.renrovan.bobobrowser.common;

/**
 * File suffixes the unzip page scans storage for; extraction handles zip archives.
 */
public class FileExtensions {
    public static final String[] archiveExtensions = {"zip"};
}
