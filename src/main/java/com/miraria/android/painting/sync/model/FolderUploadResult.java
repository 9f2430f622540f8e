package com.miraria.android.painting.sync.model;

/**
 * Reply to Folder_Upload. Only its arrival as a JSON object counts; no field is read.
 */
public class FolderUploadResult {
}
