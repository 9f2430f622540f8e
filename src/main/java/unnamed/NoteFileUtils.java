/*
 * Manages note storage on the device. This covers per-user note folders under external storage
 * named by two numbers, and a move of a lower-case legacy folder. It also covers temp files in an
 * app-private directory and plain file tasks such as unique naming, copying, moving, deleting and
 * reading text. Directory path formats are built once, when the class loads, from the external
 * storage root. The temp-file counter is static state shared by all calls.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

public class NoteFileUtils
{
    /**
     * getNoteDirPath(3, 7) gives "<external root>/Note/3_7/". NOTE_FOLDER_FORMAT is the same path
     * without the trailing slash.
     */
    private static final String NOTE_DIR_FORMAT = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + "/Note/%d_%d/";

    private static final String NOTE_FOLDER_FORMAT = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + "/Note/%d_%d";

    private static final String LEGACY_NOTE_DIR = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + "/note/";

    private static final String NOTE_ROOT_DIR = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + "/Note";

    public static final String TEMP_DIR_NAME = "temp";

    public static final String BITMAP_PREFIX = "bit_map";

    /**
     * Starts at 0 in each process and only grows. createTempFile skips any name already present in
     * the temp directory.
     */
    private static int bitmapCounter = 0;

    /**
     * 判断旧的note文件夹是否存在
     */
    public static boolean hasLegacyNoteDir() {
        File note = new File(LEGACY_NOTE_DIR);
        return note.exists();

    }

    public static boolean migrateLegacyNoteDir() {
        boolean success = false;
        File note1 = new File(LEGACY_NOTE_DIR);
        if (note1.exists()) {
            File note2 = new File(NOTE_ROOT_DIR);
            // The legacy folder is renamed to "Noteaaa" and then to "Note", as two renames rather
            // than one that only changes letter case.
            File note3 = new File(NOTE_ROOT_DIR + "aaa");
            note1.renameTo(note3);
            // Only the second rename decides the result. If the first rename fails, note3 does not
            // exist and this returns false.
            success = note3.renameTo(note2);
        }
        return success;
    }

    public static void ensureNoteDir(int uNo, int uCn) {
        ensureDirWithNomedia(getNoteDirPath(uNo, uCn));
    }

    /**
     * 确保目录存在，新建时添加.nomedia文件
     */
    private static void ensureDirWithNomedia(String dirPath) {
        File dir = new File(dirPath);
        // The .nomedia file is written only when the directory is new. An existing directory is
        // left as is, and an IOException is only printed.
        if (!dir.exists()) {
            dir.mkdirs();
            File nomedia = new File(dir, ".nomedia");
            try {
                nomedia.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static String getNoteDirPath(int uNo, int uCn) {
        return String.format(NOTE_DIR_FORMAT, uNo, uCn);
    }

    public static String getNoteFolderPath(int uNo, int uCn) {
        return String.format(NOTE_FOLDER_FORMAT, uNo, uCn);
    }

    public static String getTempDirName() {
        return TEMP_DIR_NAME;
    }

    /**
     *
     * 1734-frame.svg_1367845634545
     */
    public static boolean createNewFileIfAbsent(String localFileName) throws IOException {
        File file = new File(localFileName);
        if (!file.exists()) {
            // Returns true only when this call created the file, and false when it already
            // existed.
            return file.createNewFile();
        }
        return false;
    }

    /**
     * 
     * @param filePath 1734-frame.svg_1367845634545
     * @param newExtension jpg
     */
    public static String renameExtension(String filePath, String newExtension) {
        File file = new File(filePath);
        File parentFile = file.getParentFile();
        FilePath path = new FilePath(filePath);
        // "dir/1734-frame.svg_1367845634545" with "jpg" becomes "dir/1734-frame.jpg", so
        // everything after the last dot is replaced.
        String newFileName = path.getBaseName() + '.' + newExtension;
        File newFile = new File(parentFile, newFileName);
        file.renameTo(newFile);
        // The renameTo result is not checked, so the new path is returned even when the rename did
        // not happen.
        return newFile.getAbsolutePath();
    }

    public static void clearTempDir(Context context) {
        File tempDir = getTempDir(context);
        if (tempDir != null && tempDir.isDirectory()) {
            File[] children = tempDir.listFiles();
            if (children != null) {
                for (File file : children) {
                    // Deletes only the direct children. A non-empty subdirectory stays, because
                    // File.delete cannot remove it.
                    file.delete();
                }
            }
        }
    }

    public static boolean deleteRecursively(File file) {
        // 递规的方式删除文件夹
        if (file.isDirectory()) {
            File files[] = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                // Children are deleted first because File.delete only removes an empty directory.
                // The returned value reflects only the top-level delete.
                deleteRecursively(files[i]);
            }
        }

        return file.delete();
    }

    public static File getOrCreateNoteDir(int uNo, int uCn) {
        File note = new File(getNoteDirPath(uNo, uCn));
        if (!note.exists()) {
            // mkdir, unlike mkdirs, creates only the last level, so the parent Note folder must
            // already exist. No .nomedia file is added here.
            note.mkdir();
        }
        return note;
    }

    public static File createTempFile(Context context) {
        String fileName;
        File temp = getTempDir(context);
        do {
            // Names run bit_map0, bit_map1 and so on. The file is only named, not created.
            fileName = BITMAP_PREFIX + bitmapCounter++;
        } while (containsFileName(fileName, temp));
        return new File(temp, fileName);
    }
    
    public static File getTempDir(Context context) {
        // Context.getDir creates the private directory when it is missing.
        return context.getDir(TEMP_DIR_NAME, Context.MODE_PRIVATE);
    }

    public static boolean containsFileName(String fileName, File dir) {
        // A null name or a directory that cannot be listed gives false.
        if (fileName != null) {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (fileName.equals(file.getName())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static String getRealPathFromUri(Uri contentUri, Context context) {
        String result;
        try {
            //通过ContentProvider查询URI
            String[] proj = {MediaStore.Images.Media.DATA};

            // A null cursor, a missing column or any other failure falls into the catch, which
            // uses the URI text instead. Either result is then URI-decoded, so "%20" becomes a
            // space.
            Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            try {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                result = cursor.getString(column_index);
            } finally {
                cursor.close();
            }
        } catch (Exception ignored) { // 错误时直接返回uri 如
            // file:///mnt/sdcard/DCIM/Browser/20131203_122259-560.jpg
            result = contentUri.toString();

            // 截取掉"file:"
            if (result.substring(0, 5).contains("file:")) {
                result = contentUri.toString().substring(5);
            }
        }
        //解码URI中的转义字符
        return Uri.decode(result);
    }

    public static String uniqueFileName(String fileName) {
        File file = new File(fileName);
        FilePath filePath = new FilePath(fileName);
        int count = 0;
        while(file.exists()) {
            if(!"".equals(filePath.getExtension())) {
                // The number is built from the original name each round. With "dir/a.txt" and
                // "dir/a(1).txt" present, it tries a(1), then a(2), and returns "dir/a(2).txt".
                // The file is not created.
                fileName = String.format("%s/%s(%d).%s", filePath.getParentPath(), filePath.getBaseName(), ++count, filePath.getExtension());
            } else {
                // Without an extension the number goes at the end, as in "dir/a(1)".
                fileName = String.format("%s/%s(%d)", filePath.getParentPath(), filePath.getBaseName(), ++count);
            }
            file = new File(fileName);
        }

        return fileName;
    }

    public static String readStreamToString(InputStream in) throws IOException{
        // Uses the platform default charset and does not close the stream, which stays the
        // caller's to close.
        BufferedReader br = new BufferedReader(new InputStreamReader(in));
        StringBuilder sb = new StringBuilder();
        String line;
        while ((line = br.readLine()) != null) {
            // Every line, the last one included, gets "\n", so "\r\n" endings become "\n" and an
            // empty stream gives "".
            sb.append(line).append("\n");
        }

        return sb.toString();
    }

    public static String readFileToString(String path) throws IOException {
        // Stays null when the file cannot be opened or reading fails. Those errors are only
        // printed.
        String result = null;
        File file = new File(path);
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            result = readStreamToString(in);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing runs even after a failure, and an IOException from close escapes to the
            // caller.
            if (in != null)
                in.close();
        }
        return result;
    }

    public static void copyStream(InputStream in, OutputStream out)
            throws IOException {
        final byte buffer[] = new byte[1024];
        int number = 0;
        // Copies in chunks of up to 1024 bytes until read returns -1. Neither stream is flushed or
        // closed here.
        while ((number = in.read(buffer)) != -1) {
            out.write(buffer, 0, number);
        }
    }

    public static void moveFile(File src, File des) {
        if (src.exists()) {
            boolean success = src.renameTo(des);
            if (!success) {
                // When the rename fails the content is copied instead, and src is left in place.
                copyFile(src, des);
            }
        }
    }

    public static void copyFile(File src, File des) {
        try {
            FileInputStream fis = null;
            FileOutputStream fos = null;
            if (src.isDirectory()) {
                if (!des.exists()) {
                    des.mkdir();
                }
                String[] file = src.list();
                for (int i = 0; i < src.listFiles().length; i++) {
                    // Directories are copied recursively, with each child going to the same name
                    // under des.
                    copyFile(new File(src, file[i]), new File(des, file[i]));
                }
            } else {
                try {
                    fis = new FileInputStream(src);
                    fos = new FileOutputStream(des);
                    copyStream(fis, fos);
                } catch (IOException e) {
                } finally {
                    fis.close();
                    fos.close();
                }
            }
        } catch (Exception e) {
            // Any exception is printed and not rethrown, so callers get no failure signal.
            e.printStackTrace();
        }
    }
}
