package com.miraria.android.painting;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import unnamed.FilePath;

/** The path rules that saving, moving and syncing notes rest on. */
public class FileHelpersTest {

    @Test
    public void aDotInAFolderNameIsNoExtension() {
        FilePath path = new FilePath("/Note/Trip 2.0/notes");
        assertEquals("notes", path.getBaseName());
        assertEquals("", path.getExtension());
        assertEquals("/Note/Trip 2.0/notes.png", path.replaceExtension("png"));
    }
}
