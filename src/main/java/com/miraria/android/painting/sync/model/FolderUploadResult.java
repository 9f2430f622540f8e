package com.miraria.android.painting.sync.model;

/**
 * Reply of Folder_Upload; a parsed reply counts as success.
 */
public class FolderUploadResult {
    private String result;
}
