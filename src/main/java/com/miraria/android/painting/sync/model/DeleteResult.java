package com.miraria.android.painting.sync.model;

/**
 * Reply of Memo_Delete; a parsed reply counts as success.
 */
public class DeleteResult {
    private String result;
}
