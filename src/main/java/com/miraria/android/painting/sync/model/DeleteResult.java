package com.miraria.android.painting.sync.model;

/**
 * Reply to Memo_Delete. Only its arrival as a JSON object counts; no field is read.
 */
public class DeleteResult {
}
